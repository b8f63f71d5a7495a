package com.lanranex.cmugpf.scaleimageview.decoder;

/**
 * Interface for a factory that creates instances of a decoder class.
 */
public interface DecoderFactory<T> {
    /**
     * Each call returns a new instance; failures to create one surface as reflection exceptions.
     */
    T make() throws IllegalAccessException, InstantiationException;
}

package com.lanranex.linteriorpf.scaleimageview.decoder;

/**
 * Interface for image decoding classes, allowing the default {@link ImageDecoder} and {@link ImageRegionDecoder}
 * implementations to be overridden.
 *
 * @param <T> The interface that this decoder implements.
 */
public interface DecoderFactory<T> {

    /**
     * Returns a new decoder per call; the reflective exceptions are declared for factories that
     * build the instance from a class.
     */
    T make() throws IllegalAccessException, InstantiationException;
}

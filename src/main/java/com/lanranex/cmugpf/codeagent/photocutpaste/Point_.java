package com.lanranex.cmugpf.codeagent.photocutpaste;

/**
 * Mutable point; toString prints only x and y, not dx and dy.
 */
public class Point_
{
	float x,y;
	public float dx,dy;
	
	@Override
	public String toString()
	{
		return x+", "+y;
	}
}

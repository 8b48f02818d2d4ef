/*
 * Picks an EGL config for OpenGL ES 2.0 surfaces from target channel, depth and stencil sizes.
 * chooseConfig asks EGL for every config with at least 4 bits per color channel. chooseBestConfig
 * then looks for an exact RGBA match with enough depth and stencil, preferring the fewest sample
 * buffers. If none exists, it falls back to the config numerically closest to the request.
 */
package com.sellerex.titan;

import android.opengl.EGL14;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

final class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {
	
	/*
	 * This EGL config specification is used to specify 
	 * 2.0 rendering. We use a minimum size of 4 bits 
	 * for red/green/blue, but will perform actual matching 
	 * in chooseBestConfig() below.
	 */
	
	private static int[] configSpec = new int[] {
		EGL10.EGL_RED_SIZE, 4,
		EGL10.EGL_GREEN_SIZE, 4,
		EGL10.EGL_BLUE_SIZE, 4,
		EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
		EGL10.EGL_NONE };
	/**
	 * Single-element out parameter for eglGetConfigAttrib, reused by every getAttrib call.
	 */
	private final int[] attribValue = new int[1];

	/**
	 * Requested sizes in bits: color and alpha must match exactly in the first pass, while depth
	 * and stencil are minimums.
	 */
	protected int redSize;
	protected int greenSize;
	protected int blueSize;
	protected int alphaSize;
	protected int depthSize;
	protected int stencilSize;

	public EglConfigChooser(
			int redSizeValue, 
			int greenSizeValue, 
			int blueSizeValue, 
			int alphaSizeValue, 
			int depthSizeValue, 
			int stencilSizeValue) {
		redSize = redSizeValue;
		greenSize = greenSizeValue;
		alphaSize = alphaSizeValue;
		blueSize = blueSizeValue;
		depthSize = depthSizeValue;
		stencilSize = stencilSizeValue;
	}

	@Override
	public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
		int[] num_config = new int[1];
		// The first call passes no array and only counts matching configs; the second call fills
		// an array of that size.
		egl.eglChooseConfig(display, configSpec, null, 0, num_config);
				
		int numConfigs = num_config[0];			
		if (numConfigs <= 0) {
			throw new IllegalArgumentException(
					"No configs match configSpec");
		}

		EGLConfig[] configs = new EGLConfig[numConfigs];
		egl.eglChooseConfig(display, configSpec, configs, numConfigs, num_config);				
		return chooseBestConfig(egl, display, configs);
	}
	
	/**
	 * Returns the queried attribute value, or 0 when EGL reports that the query failed.
	 */
	private int getAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue) {
		if (egl.eglGetConfigAttrib(display, config, attribute, attribValue)) {
			return attribValue[0];
		}
		return 0;
	}
	
	private EGLConfig chooseBestConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
		// Tracks the lowest sample buffer count among exact matches; a config with zero sample
		// buffers ends the search at once.
		int bestScore = 0x0FFFFFFF;
		EGLConfig best = null;
		
		// Find the config which matches our request most exactly
		for (EGLConfig config : configs) {
			int depth = getAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
			int stencil = getAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
			
			if (
				depth >= depthSize &&
				stencil >= stencilSize) {
				
				int red = getAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
				int green = getAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
				int blue = getAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
				int alpha = getAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
				
				if (
					red == redSize &&
					green == greenSize &&
					blue == blueSize &&
					alpha == alphaSize) {
					
					int sampleBuffers = getAttrib(egl, display, config, EGL10.EGL_SAMPLE_BUFFERS, 0);
					if (sampleBuffers == 0) {
						best = config;
						break;
					}

					if (sampleBuffers < bestScore) {
						bestScore = sampleBuffers;
						best = config;
					}
				}
			}
		}
		
		// If we didn't find anything use this numerical closest match heuristic
		if (best == null) {
			// The fallback score is the sum of squared differences from each requested size plus
			// the squared sample buffer count. For a request of 8/8/8/8 with depth 16 and stencil
			// 0, a 5/6/5/0 config with depth 16, stencil 0 and no sample buffers scores 9+4+9+64 =
			// 86.
			bestScore = Integer.MAX_VALUE;
			for (EGLConfig config : configs) {
				int depth = getAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0) - depthSize;
				int stencil = getAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0) - stencilSize;
				int red = getAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0) - redSize;
				int green = getAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0) - greenSize;
				int blue = getAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0) - blueSize;
				int alpha = getAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0) - alphaSize;
				int sampleBuffers = getAttrib(egl, display, config, EGL10.EGL_SAMPLE_BUFFERS, 0);
				int score = 
					((depth * depth) + 
					(stencil * stencil) + 
					(red * red) + 
					(green * green) + 
					(blue * blue) +
					(alpha * alpha) +
					(sampleBuffers * sampleBuffers));
				
				if (score < bestScore) {
					bestScore = score;
					best = config;
				}
			}
		}
		
		return best;
	}
}

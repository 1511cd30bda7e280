/*
 * Probes the current OpenGL context and records, in static fields, which entry points and enum
 * values the rest of the client uses for multitexturing, texture-environment combining, separate
 * blending, framebuffer objects, anisotropic filtering and GLSL shaders. probeCapabilities fills
 * these fields and appends a readable capability report to capabilityLog, built from entries of
 * stringTable that the static initializer fills at class load. Every wrapper method then branches
 * on the flags that probe set, choosing between core GL13/GL14/GL20/GL30 calls and their ARB or
 * EXT equivalents. probeCapabilities must run with a context current before any wrapper is used,
 * because until then the flags keep their false or zero defaults.
 */
package client;

import CysaRen.ButtonEntry;
import CysaRen.Config;
import CysaRen.GameClient;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.ARBFramebufferObject;
import org.lwjgl.opengl.ARBMultitexture;
import org.lwjgl.opengl.ARBShaderObjects;
import org.lwjgl.opengl.ARBVertexShader;
import org.lwjgl.opengl.ContextCapabilities;
import org.lwjgl.opengl.EXTBlendFuncSeparate;
import org.lwjgl.opengl.EXTFramebufferObject;
import org.lwjgl.opengl.EXTTextureFilterAnisotropic;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GLContext;

/**
 * All members are static, so a single set of probed values is shared by every caller in the
 * process.
 */
public class BlendState {

	/**
	 * Set at the end of probeCapabilities when the lowercased GL_VENDOR string contains
	 * stringTable[16].
	 */
	public static boolean vendorWorkaround;
	/**
	 * These framebuffer enums take the GL30 values for backends 0 and 1 and the EXT values for
	 * backend 2, so callers can pass them straight into the framebuffer wrappers below whichever
	 * backend was picked.
	 */
	public static int framebufferTarget;
	public static int renderbufferTarget;
	public static int colorAttachment0;
	public static int depthAttachment;
	public static int framebufferComplete;
	public static int framebufferIncompleteAttachment;
	public static int framebufferMissingAttachment;
	public static int framebufferIncompleteDrawBuffer;
	public static int framebufferIncompleteReadBuffer;
	// 0: core GL30, 1: ARB_framebuffer_object, 2: EXT_framebuffer_object
	private static int framebufferBackend;
	/**
	 * True only when separate blending is available and at least one framebuffer-object path
	 * exists; when it is false every framebuffer wrapper does nothing, and the gen and check
	 * methods return -1.
	 */
	public static boolean framebufferSupported;
	/**
	 * True only when ARB_texture_env_combine is present and core OpenGL 1.3 is not; both probe
	 * branches store the same GL13 constants, so the flag only changes which log text is written.
	 */
	private static boolean textureEnvCombineSupported;
	/**
	 * Selects the ARB_shader_objects entry points in every shader, program and uniform wrapper;
	 * set true only when GLSL comes from the ARB extensions without core OpenGL 2.1.
	 */
	private static boolean useArbShaderObjects;
	/**
	 * Both shader paths in probeCapabilities store the same GL20 constants in these four fields.
	 */
	public static int linkStatusEnum;
	public static int compileStatusEnum;
	public static int vertexShaderType;
	public static int fragmentShaderType;
	public static boolean anisotropySupported;
	/**
	 * The driver's maximum anisotropy truncated toward zero, for example 16.0 becomes 16; it is 0
	 * when the extension is missing.
	 */
	public static int maxAnisotropy;
	/**
	 * True only when ARB_multitexture exists without core 1.3; activeTexture, clientActiveTexture
	 * and multiTexCoord2f then go through ARBMultitexture instead of GL13.
	 */
	private static boolean multitextureSupported;
	/**
	 * Both units always receive the GL13 values, whichever multitexture path is chosen.
	 */
	public static int texture0Unit;
	public static int texture1Unit;
	/**
	 * True under OpenGL 2.1, or when the ARB vertex-shader, fragment-shader and shader-object
	 * extensions are all present.
	 */
	private static boolean glsl120Supported;
	/**
	 * These combine fields are filled with GL13 texture-environment constants by probeCapabilities
	 * whether or not the extension was found.
	 */
	public static int combineRgb;
	public static int combineInterpolate;
	public static int combinePrimaryColor;
	public static int combineConstant;
	public static int combinePrevious;
	public static int combineAlpha;
	public static int combineSrc0Rgb;
	public static int combineSrc1Rgb;
	public static int combineSrc2Rgb;
	public static int combineOperand0Rgb;
	public static int combineOperand1Rgb;
	public static int combineOperand2Rgb;
	public static int rgbScale;
	public static int combineSrc0Alpha;
	public static int combineSrc1Alpha;
	public static int combineSrc2Alpha;
	public static int combineOperand0Alpha;
	public static int combineOperand1Alpha;
	public static int combineOperand2Alpha;
	/**
	 * True under core OpenGL 1.4 or with EXT_blend_func_separate; when it is false,
	 * blendFuncSeparate falls back to glBlendFunc with only the RGB factors.
	 */
	private static boolean blendSeparateSupported;
	/**
	 * True only when the EXT extension exists without core 1.4, so the EXT entry point is used
	 * only where GL14 is missing.
	 */
	public static boolean blendFuncSeparateExt;
	public static boolean openGl21Available;
	/**
	 * Combined result of framebuffer and GLSL support, returned by isGlslReady.
	 */
	public static boolean glslFramebufferReady;
	/**
	 * Grows with each probe: calling probeCapabilities twice appends a second report after the
	 * first rather than replacing it.
	 */
	private static String capabilityLog;
	/**
	 * Holds 31 entries filled in index order by the static initializer; probeCapabilities uses
	 * them as report fragments and as the vendor substring.
	 */
	private static final String[] stringTable;

	/**
	 * Takes the context's capabilities, which needs a context current on this thread, and walks
	 * the feature groups in a fixed order. The blend flags are set before framebuffer support
	 * because framebufferSupported depends on blendSeparateSupported, and glslFramebufferReady
	 * comes last because it combines both. In each labeled block the early break is taken only
	 * when Config.debugLevel is zero; at any other level control continues into the next branch,
	 * which rewrites the same fields and appends its own log text.
	 */
	public static void probeCapabilities() {
		int debug = Config.debugLevel;
		ContextCapabilities capabilities = GLContext.getCapabilities();
		// Core 1.3 takes precedence over ARB_multitexture: with both present the flag is false and
		// the GL13 functions are used.
		multitextureSupported = capabilities.GL_ARB_multitexture && !capabilities.OpenGL13;
		textureEnvCombineSupported = capabilities.GL_ARB_texture_env_combine && !capabilities.OpenGL13;
		multitexture: {
			if (multitextureSupported) {
				capabilityLog = capabilityLog + stringTable[25];
				texture0Unit = GL13.GL_TEXTURE0;
				texture1Unit = GL13.GL_TEXTURE1;
				if (debug == 0) {
					break multitexture;
				}
			}

			// Reached when the ARB path was not selected, or when debugLevel is nonzero; the units
			// get the same GL13 values and only the log line differs.
			capabilityLog = capabilityLog + stringTable[20];
			texture0Unit = GL13.GL_TEXTURE0;
			texture1Unit = GL13.GL_TEXTURE1;
		}

		textureCombine: {
			if (textureEnvCombineSupported) {
				capabilityLog = capabilityLog + stringTable[21];
				combineRgb = GL13.GL_COMBINE;
				combineInterpolate = GL13.GL_INTERPOLATE;
				combinePrimaryColor = GL13.GL_PRIMARY_COLOR;
				combineConstant = GL13.GL_CONSTANT;
				combinePrevious = GL13.GL_PREVIOUS;
				combineAlpha = GL13.GL_COMBINE_RGB;
				combineSrc0Rgb = GL13.GL_SOURCE0_RGB;
				combineSrc1Rgb = GL13.GL_SOURCE1_RGB;
				combineSrc2Rgb = GL13.GL_SOURCE2_RGB;
				combineOperand0Rgb = GL13.GL_OPERAND0_RGB;
				combineOperand1Rgb = GL13.GL_OPERAND1_RGB;
				combineOperand2Rgb = GL13.GL_OPERAND2_RGB;
				rgbScale = GL13.GL_COMBINE_ALPHA;
				combineSrc0Alpha = GL13.GL_SOURCE0_ALPHA;
				combineSrc1Alpha = GL13.GL_SOURCE1_ALPHA;
				combineSrc2Alpha = GL13.GL_SOURCE2_ALPHA;
				combineOperand0Alpha = GL13.GL_OPERAND0_ALPHA;
				combineOperand1Alpha = GL13.GL_OPERAND1_ALPHA;
				combineOperand2Alpha = GL13.GL_OPERAND2_ALPHA;
				if (debug == 0) {
					break textureCombine;
				}
			}

			// Fallback branch of the combine block: it assigns the same constants as above and
			// appends a different log entry.
			capabilityLog = capabilityLog + stringTable[23];
			combineRgb = GL13.GL_COMBINE;
			combineInterpolate = GL13.GL_INTERPOLATE;
			combinePrimaryColor = GL13.GL_PRIMARY_COLOR;
			combineConstant = GL13.GL_CONSTANT;
			combinePrevious = GL13.GL_PREVIOUS;
			combineAlpha = GL13.GL_COMBINE_RGB;
			combineSrc0Rgb = GL13.GL_SOURCE0_RGB;
			combineSrc1Rgb = GL13.GL_SOURCE1_RGB;
			combineSrc2Rgb = GL13.GL_SOURCE2_RGB;
			combineOperand0Rgb = GL13.GL_OPERAND0_RGB;
			combineOperand1Rgb = GL13.GL_OPERAND1_RGB;
			combineOperand2Rgb = GL13.GL_OPERAND2_RGB;
			rgbScale = GL13.GL_COMBINE_ALPHA;
			combineSrc0Alpha = GL13.GL_SOURCE0_ALPHA;
			combineSrc1Alpha = GL13.GL_SOURCE1_ALPHA;
			combineSrc2Alpha = GL13.GL_SOURCE2_ALPHA;
			combineOperand0Alpha = GL13.GL_OPERAND0_ALPHA;
			combineOperand1Alpha = GL13.GL_OPERAND1_ALPHA;
			combineOperand2Alpha = GL13.GL_OPERAND2_ALPHA;
		}

		// Worked case: a 1.3 driver with EXT_blend_func_separate gives blendFuncSeparateExt true
		// and blendSeparateSupported true, while a 1.4 driver gives false and true, so GL14 is
		// called directly.
		blendFuncSeparateExt = capabilities.GL_EXT_blend_func_separate && !capabilities.OpenGL14;
		blendSeparateSupported = capabilities.OpenGL14 || capabilities.GL_EXT_blend_func_separate;
		// Even when a framebuffer-object path exists, framebuffers stay disabled unless separate
		// blending is also available.
		framebufferSupported = blendSeparateSupported
			&& (capabilities.GL_ARB_framebuffer_object || capabilities.GL_EXT_framebuffer_object || capabilities.OpenGL30);
		framebuffer: {
			if (framebufferSupported) {
				capabilityLog = capabilityLog + stringTable[9];
				// Backends are tried in order: core 3.0, then ARB, then EXT. The first match sets
				// framebufferBackend and, with debugLevel zero, ends the block.
				if (capabilities.OpenGL30) {
					capabilityLog = capabilityLog + stringTable[5];
					framebufferBackend = 0;
					framebufferTarget = GL30.GL_FRAMEBUFFER;
					renderbufferTarget = GL30.GL_RENDERBUFFER;
					colorAttachment0 = GL30.GL_COLOR_ATTACHMENT0;
					depthAttachment = GL30.GL_DEPTH_ATTACHMENT;
					framebufferComplete = GL30.GL_FRAMEBUFFER_COMPLETE;
					framebufferIncompleteAttachment = GL30.GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT;
					framebufferMissingAttachment = GL30.GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT;
					framebufferIncompleteDrawBuffer = GL30.GL_FRAMEBUFFER_INCOMPLETE_DRAW_BUFFER;
					framebufferIncompleteReadBuffer = GL30.GL_FRAMEBUFFER_INCOMPLETE_READ_BUFFER;
					if (debug == 0) {
						break framebuffer;
					}
				}

				if (capabilities.GL_ARB_framebuffer_object) {
					capabilityLog = capabilityLog + stringTable[10];
					framebufferBackend = 1;
					framebufferTarget = GL30.GL_FRAMEBUFFER;
					renderbufferTarget = GL30.GL_RENDERBUFFER;
					colorAttachment0 = GL30.GL_COLOR_ATTACHMENT0;
					depthAttachment = GL30.GL_DEPTH_ATTACHMENT;
					framebufferComplete = GL30.GL_FRAMEBUFFER_COMPLETE;
					framebufferMissingAttachment = GL30.GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT;
					framebufferIncompleteAttachment = GL30.GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT;
					framebufferIncompleteDrawBuffer = GL30.GL_FRAMEBUFFER_INCOMPLETE_DRAW_BUFFER;
					framebufferIncompleteReadBuffer = GL30.GL_FRAMEBUFFER_INCOMPLETE_READ_BUFFER;
					if (debug == 0) {
						break framebuffer;
					}
				}

				// With debugLevel zero this point is reached only when neither core 3.0 nor ARB
				// matched, and since framebufferSupported holds, the EXT extension must then be
				// present.
				if (!capabilities.GL_EXT_framebuffer_object) {
					break framebuffer;
				}

				capabilityLog = capabilityLog + stringTable[4];
				framebufferBackend = 2;
				framebufferTarget = EXTFramebufferObject.GL_FRAMEBUFFER_EXT;
				renderbufferTarget = EXTFramebufferObject.GL_RENDERBUFFER_EXT;
				colorAttachment0 = EXTFramebufferObject.GL_COLOR_ATTACHMENT0_EXT;
				depthAttachment = EXTFramebufferObject.GL_DEPTH_ATTACHMENT_EXT;
				framebufferComplete = EXTFramebufferObject.GL_FRAMEBUFFER_COMPLETE_EXT;
				framebufferMissingAttachment = EXTFramebufferObject.GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT_EXT;
				framebufferIncompleteAttachment = EXTFramebufferObject.GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT_EXT;
				framebufferIncompleteDrawBuffer = EXTFramebufferObject.GL_FRAMEBUFFER_INCOMPLETE_DRAW_BUFFER_EXT;
				framebufferIncompleteReadBuffer = EXTFramebufferObject.GL_FRAMEBUFFER_INCOMPLETE_READ_BUFFER_EXT;
				if (debug == 0) {
					break framebuffer;
				}
			}

			// Failure report: one line per prerequisite, with stringTable[19] inserted for each
			// feature that is absent and an empty insertion for each one that is present.
			capabilityLog = capabilityLog + stringTable[14];
			capabilityLog = capabilityLog + stringTable[30] + (capabilities.OpenGL14 ? "" : stringTable[19]) + stringTable[17];
			capabilityLog = capabilityLog + stringTable[3] + (capabilities.GL_EXT_blend_func_separate ? "" : stringTable[19]) + stringTable[17];
			capabilityLog = capabilityLog + stringTable[6] + (capabilities.OpenGL30 ? "" : stringTable[19]) + stringTable[17];
			capabilityLog = capabilityLog + stringTable[24] + (capabilities.GL_ARB_framebuffer_object ? "" : stringTable[19]) + stringTable[12];
			capabilityLog = capabilityLog + stringTable[13] + (capabilities.GL_EXT_framebuffer_object ? "" : stringTable[19]) + stringTable[15];
		}

		anisotropySupported = capabilities.GL_EXT_texture_filter_anisotropic;
		// The maximum is queried only when the extension exists, because this enum is defined by
		// that extension.
		float anisotropy = anisotropySupported ? GL11.glGetFloat(EXTTextureFilterAnisotropic.GL_MAX_TEXTURE_MAX_ANISOTROPY_EXT) : 0.0F;
		maxAnisotropy = (int)anisotropy;
		// The anisotropy line is always written; the value suffix is added only when the extension
		// is supported.
		capabilityLog = capabilityLog + stringTable[28] + (anisotropySupported ? "" : stringTable[19]) + stringTable[8];
		anisotropyLog: {
			if (anisotropySupported) {
				capabilityLog = capabilityLog + stringTable[27] + maxAnisotropy + stringTable[18];
				if (debug == 0) {
					break anisotropyLog;
				}
			}

			capabilityLog = capabilityLog + stringTable[18];
		}

		// Passes the hardware bound into the anisotropic-filtering setting so its range matches
		// the driver; without the extension the maximum becomes 0.
		ButtonEntry.ANISOTROPIC_FILTERING.setMaxValue((float)maxAnisotropy);
		openGl21Available = capabilities.OpenGL21;
		// Because && binds tighter than ||, this reads as "OpenGL 2.1, or all three ARB shader
		// extensions together".
		boolean glsl = openGl21Available
			|| capabilities.GL_ARB_vertex_shader && capabilities.GL_ARB_fragment_shader && capabilities.GL_ARB_shader_objects;
		glsl120Supported = glsl;
		capabilityLog = capabilityLog + stringTable[1] + (glsl120Supported ? "" : stringTable[19]) + stringTable[11];
		shaders: {
			if (glsl120Supported) {
				// Core 2.1 is preferred; ARB shader objects are used only when 2.1 is missing but
				// the three extensions are present.
				if (capabilities.OpenGL21) {
					capabilityLog = capabilityLog + stringTable[29];
					useArbShaderObjects = false;
					compileStatusEnum = GL20.GL_COMPILE_STATUS;
					linkStatusEnum = GL20.GL_LINK_STATUS;
					vertexShaderType = GL20.GL_VERTEX_SHADER;
					fragmentShaderType = GL20.GL_FRAGMENT_SHADER;
					if (debug == 0) {
						break shaders;
					}
				}

				capabilityLog = capabilityLog + stringTable[0];
				useArbShaderObjects = true;
				compileStatusEnum = GL20.GL_COMPILE_STATUS;
				linkStatusEnum = GL20.GL_LINK_STATUS;
				vertexShaderType = GL20.GL_VERTEX_SHADER;
				fragmentShaderType = GL20.GL_FRAGMENT_SHADER;
				if (debug == 0) {
					break shaders;
				}
			}

			// Failure report for shaders, listing each prerequisite with stringTable[19] inserted
			// where it is missing.
			capabilityLog = capabilityLog + stringTable[7] + (capabilities.OpenGL21 ? "" : stringTable[19]) + stringTable[17];
			capabilityLog = capabilityLog + stringTable[2] + (capabilities.GL_ARB_shader_objects ? "" : stringTable[19]) + stringTable[17];
			capabilityLog = capabilityLog + stringTable[22] + (capabilities.GL_ARB_vertex_shader ? "" : stringTable[19]) + stringTable[12];
			capabilityLog = capabilityLog + stringTable[26] + (capabilities.GL_ARB_fragment_shader ? "" : stringTable[19]) + stringTable[15];
		}

		glslFramebufferReady = framebufferSupported && glsl120Supported;
		// The vendor string is lowercased before the substring test, so case in the reported
		// vendor does not matter; the table entry itself is compared as stored.
		vendorWorkaround = GL11.glGetString(GL11.GL_VENDOR).toLowerCase().contains(stringTable[16]);
	}

	/**
	 * Returns the cached flag from the last probe; it is false before probeCapabilities has run.
	 */
	public static boolean isGlslReady() {
		return glslFramebufferReady;
	}

	public static String getCapabilityLog() {
		return capabilityLog;
	}

	/**
	 * With ARB objects a single query function serves both programs and shaders, which is why this
	 * method and getShaderParameter call the same ARB function.
	 */
	public static int getProgramParameter(int program, int pname) {
		return useArbShaderObjects ? ARBShaderObjects.glGetObjectParameteriARB(program, pname) : GL20.glGetProgrami(program, pname);
	}

	/**
	 * Pattern shared by the void wrappers below: when useArbShaderObjects is set the ARB call is
	 * made, and the method returns only if Config.debugLevel is zero; otherwise, or when the flag
	 * is false, the GL20 call is made.
	 */
	public static void attachShader(int program, int shader) {
		if (useArbShaderObjects) {
			ARBShaderObjects.glAttachObjectARB(program, shader);
			if (Config.debugLevel == 0) {
				return;
			}
		}

		GL20.glAttachShader(program, shader);
	}

	/**
	 * On the ARB path shaders and programs are both deleted through glDeleteObjectARB.
	 */
	public static void deleteShader(int shader) {
		if (useArbShaderObjects) {
			ARBShaderObjects.glDeleteObjectARB(shader);
			if (Config.debugLevel == 0) {
				return;
			}
		}

		GL20.glDeleteShader(shader);
	}

	/**
	 * The type should be vertexShaderType or fragmentShaderType from the probe.
	 */
	public static int createShader(int type) {
		return useArbShaderObjects ? ARBShaderObjects.glCreateShaderObjectARB(type) : GL20.glCreateShader(type);
	}

	/**
	 * Expected order of use: createShader, setShaderSource, compileShader, then getShaderParameter
	 * with compileStatusEnum, and finally attachShader to a program.
	 */
	public static void setShaderSource(int shader, ByteBuffer source) {
		if (useArbShaderObjects) {
			ARBShaderObjects.glShaderSourceARB(shader, source);
			if (Config.debugLevel == 0) {
				return;
			}
		}

		GL20.glShaderSource(shader, source);
	}

	/**
	 * Whether compilation succeeded is read afterwards through getShaderParameter and
	 * getShaderInfoLog, not from this call.
	 */
	public static void compileShader(int shader) {
		if (useArbShaderObjects) {
			ARBShaderObjects.glCompileShaderARB(shader);
			if (Config.debugLevel == 0) {
				return;
			}
		}

		GL20.glCompileShader(shader);
	}

	public static int getShaderParameter(int shader, int pname) {
		return useArbShaderObjects ? ARBShaderObjects.glGetObjectParameteriARB(shader, pname) : GL20.glGetShaderi(shader, pname);
	}

	/**
	 * maxLength caps the number of characters retrieved from the driver's log.
	 */
	public static String getShaderInfoLog(int shader, int maxLength) {
		return useArbShaderObjects ? ARBShaderObjects.glGetInfoLogARB(shader, maxLength) : GL20.glGetShaderInfoLog(shader, maxLength);
	}

	/**
	 * Shares the ARB function with getShaderInfoLog because ARB handles cover both object kinds.
	 */
	public static String getProgramInfoLog(int program, int maxLength) {
		return useArbShaderObjects ? ARBShaderObjects.glGetInfoLogARB(program, maxLength) : GL20.glGetProgramInfoLog(program, maxLength);
	}

	/**
	 * Passing 0 unbinds any program, as in standard GL.
	 */
	public static void useProgram(int program) {
		if (useArbShaderObjects) {
			ARBShaderObjects.glUseProgramObjectARB(program);
			if (Config.debugLevel == 0) {
				return;
			}
		}

		GL20.glUseProgram(program);
	}

	/**
	 * A new program is used after attaching shaders, then linkProgram, then a check of
	 * linkStatusEnum through getProgramParameter.
	 */
	public static int createProgram() {
		return useArbShaderObjects ? ARBShaderObjects.glCreateProgramObjectARB() : GL20.glCreateProgram();
	}

	public static void deleteProgram(int program) {
		if (useArbShaderObjects) {
			ARBShaderObjects.glDeleteObjectARB(program);
			if (Config.debugLevel == 0) {
				return;
			}
		}

		GL20.glDeleteProgram(program);
	}

	public static void linkProgram(int program) {
		if (useArbShaderObjects) {
			ARBShaderObjects.glLinkProgramARB(program);
			if (Config.debugLevel == 0) {
				return;
			}
		}

		GL20.glLinkProgram(program);
	}

	/**
	 * Under standard GL the location is -1 for a name that is unknown or unused by the linked
	 * program.
	 */
	public static int getUniformLocation(int program, CharSequence name) {
		return useArbShaderObjects ? ARBShaderObjects.glGetUniformLocationARB(program, name) : GL20.glGetUniformLocation(program, name);
	}

	/**
	 * The uniform setters act on the program currently bound with useProgram, so that call must
	 * come first; the overloads differ only in buffer type and component count.
	 */
	public static void setUniform1(int location, IntBuffer value) {
		if (useArbShaderObjects) {
			ARBShaderObjects.glUniform1ARB(location, value);
			if (Config.debugLevel == 0) {
				return;
			}
		}

		GL20.glUniform1(location, value);
	}

	public static void setUniform1i(int location, int value) {
		if (useArbShaderObjects) {
			ARBShaderObjects.glUniform1iARB(location, value);
			if (Config.debugLevel == 0) {
				return;
			}
		}

		GL20.glUniform1i(location, value);
	}

	public static void setUniform1(int location, FloatBuffer value) {
		if (useArbShaderObjects) {
			ARBShaderObjects.glUniform1ARB(location, value);
			if (Config.debugLevel == 0) {
				return;
			}
		}

		GL20.glUniform1(location, value);
	}

	public static void setUniform2(int location, IntBuffer value) {
		if (useArbShaderObjects) {
			ARBShaderObjects.glUniform2ARB(location, value);
			if (Config.debugLevel == 0) {
				return;
			}
		}

		GL20.glUniform2(location, value);
	}

	public static void setUniform2(int location, FloatBuffer value) {
		if (useArbShaderObjects) {
			ARBShaderObjects.glUniform2ARB(location, value);
			if (Config.debugLevel == 0) {
				return;
			}
		}

		GL20.glUniform2(location, value);
	}

	public static void setUniform3(int location, IntBuffer value) {
		if (useArbShaderObjects) {
			ARBShaderObjects.glUniform3ARB(location, value);
			if (Config.debugLevel == 0) {
				return;
			}
		}

		GL20.glUniform3(location, value);
	}

	public static void setUniform3(int location, FloatBuffer value) {
		if (useArbShaderObjects) {
			ARBShaderObjects.glUniform3ARB(location, value);
			if (Config.debugLevel == 0) {
				return;
			}
		}

		GL20.glUniform3(location, value);
	}

	public static void setUniform4(int location, IntBuffer value) {
		if (useArbShaderObjects) {
			ARBShaderObjects.glUniform4ARB(location, value);
			if (Config.debugLevel == 0) {
				return;
			}
		}

		GL20.glUniform4(location, value);
	}

	public static void setUniform4(int location, FloatBuffer value) {
		if (useArbShaderObjects) {
			ARBShaderObjects.glUniform4ARB(location, value);
			if (Config.debugLevel == 0) {
				return;
			}
		}

		GL20.glUniform4(location, value);
	}

	/**
	 * When transpose is true, the buffer is read in row-major order, as in standard GL.
	 */
	public static void setUniformMatrix2(int location, boolean transpose, FloatBuffer value) {
		if (useArbShaderObjects) {
			ARBShaderObjects.glUniformMatrix2ARB(location, transpose, value);
			if (Config.debugLevel == 0) {
				return;
			}
		}

		GL20.glUniformMatrix2(location, transpose, value);
	}

	public static void setUniformMatrix3(int location, boolean transpose, FloatBuffer value) {
		if (useArbShaderObjects) {
			ARBShaderObjects.glUniformMatrix3ARB(location, transpose, value);
			if (Config.debugLevel == 0) {
				return;
			}
		}

		GL20.glUniformMatrix3(location, transpose, value);
	}

	public static void setUniformMatrix4(int location, boolean transpose, FloatBuffer value) {
		if (useArbShaderObjects) {
			ARBShaderObjects.glUniformMatrix4ARB(location, transpose, value);
			if (Config.debugLevel == 0) {
				return;
			}
		}

		GL20.glUniformMatrix4(location, transpose, value);
	}

	/**
	 * On the ARB path attribute queries belong to ARBVertexShader rather than ARBShaderObjects.
	 */
	public static int getAttribLocation(int program, CharSequence name) {
		return useArbShaderObjects ? ARBVertexShader.glGetAttribLocationARB(program, name) : GL20.glGetAttribLocation(program, name);
	}

	/**
	 * Shared pattern of the void framebuffer wrappers: the case chosen by framebufferBackend makes
	 * its call and returns only when debugLevel is zero, otherwise falling into the next case.
	 * Nothing is called when framebufferSupported is false, and binding 0 restores the default
	 * framebuffer.
	 */
	public static void bindFramebuffer(int target, int framebuffer) {
		int debug = Config.debugLevel;
		if (framebufferSupported) {
			switch (framebufferBackend) {
				case 0:
					GL30.glBindFramebuffer(target, framebuffer);
					if (debug == 0) {
						return;
					}
				case 1:
					ARBFramebufferObject.glBindFramebuffer(target, framebuffer);
					if (debug == 0) {
						return;
					}
				case 2:
					EXTFramebufferObject.glBindFramebufferEXT(target, framebuffer);
				default:
			}
		}
	}

	public static void bindRenderbuffer(int target, int renderbuffer) {
		int debug = Config.debugLevel;
		if (framebufferSupported) {
			switch (framebufferBackend) {
				case 0:
					GL30.glBindRenderbuffer(target, renderbuffer);
					if (debug == 0) {
						return;
					}
				case 1:
					ARBFramebufferObject.glBindRenderbuffer(target, renderbuffer);
					if (debug == 0) {
						return;
					}
				case 2:
					EXTFramebufferObject.glBindRenderbufferEXT(target, renderbuffer);
				default:
			}
		}
	}

	/**
	 * Deletes one renderbuffer name through the single-name overload of whichever backend is
	 * active.
	 */
	public static void deleteRenderbuffers(int renderbuffers) {
		int debug = Config.debugLevel;
		if (framebufferSupported) {
			switch (framebufferBackend) {
				case 0:
					GL30.glDeleteRenderbuffers(renderbuffers);
					if (debug == 0) {
						return;
					}
				case 1:
					ARBFramebufferObject.glDeleteRenderbuffers(renderbuffers);
					if (debug == 0) {
						return;
					}
				case 2:
					EXTFramebufferObject.glDeleteRenderbuffersEXT(renderbuffers);
				default:
			}
		}
	}

	public static void deleteFramebuffers(int framebuffers) {
		int debug = Config.debugLevel;
		if (framebufferSupported) {
			switch (framebufferBackend) {
				case 0:
					GL30.glDeleteFramebuffers(framebuffers);
					if (debug == 0) {
						return;
					}
				case 1:
					ARBFramebufferObject.glDeleteFramebuffers(framebuffers);
					if (debug == 0) {
						return;
					}
				case 2:
					EXTFramebufferObject.glDeleteFramebuffersEXT(framebuffers);
				default:
			}
		}
	}

	/**
	 * Returns -1 instead of a GL name when framebufferSupported is false or framebufferBackend
	 * lies outside 0..2.
	 */
	public static int genFramebuffer() {
		if (framebufferSupported) {
			switch (framebufferBackend) {
				case 0: {
					return GL30.glGenFramebuffers();
				}
				case 1:
					return ARBFramebufferObject.glGenFramebuffers();
				case 2:
					return EXTFramebufferObject.glGenFramebuffersEXT();
			}
		}

		return -1;
	}

	/**
	 * Uses the same -1 result as genFramebuffer when no backend applies.
	 */
	public static int genRenderbuffer() {
		if (framebufferSupported) {
			switch (framebufferBackend) {
				case 0: {
					return GL30.glGenRenderbuffers();
				}
				case 1:
					return ARBFramebufferObject.glGenRenderbuffers();
				case 2:
					return EXTFramebufferObject.glGenRenderbuffersEXT();
			}
		}

		return -1;
	}

	/**
	 * target should be renderbufferTarget from the probe, so its value matches the active backend.
	 */
	public static void renderbufferStorage(int target, int internalformat, int width, int height) {
		int debug = Config.debugLevel;
		if (framebufferSupported) {
			switch (framebufferBackend) {
				case 0:
					GL30.glRenderbufferStorage(target, internalformat, width, height);
					if (debug == 0) {
						return;
					}
				case 1:
					ARBFramebufferObject.glRenderbufferStorage(target, internalformat, width, height);
					if (debug == 0) {
						return;
					}
				case 2:
					EXTFramebufferObject.glRenderbufferStorageEXT(target, internalformat, width, height);
				default:
			}
		}
	}

	/**
	 * attachment is normally colorAttachment0 or depthAttachment, which the probe set for the same
	 * backend.
	 */
	public static void framebufferRenderbuffer(int target, int attachment, int renderbuffertarget, int renderbuffer) {
		int debug = Config.debugLevel;
		if (framebufferSupported) {
			switch (framebufferBackend) {
				case 0:
					GL30.glFramebufferRenderbuffer(target, attachment, renderbuffertarget, renderbuffer);
					if (debug == 0) {
						return;
					}
				case 1:
					ARBFramebufferObject.glFramebufferRenderbuffer(target, attachment, renderbuffertarget, renderbuffer);
					if (debug == 0) {
						return;
					}
				case 2:
					EXTFramebufferObject.glFramebufferRenderbufferEXT(target, attachment, renderbuffertarget, renderbuffer);
				default:
			}
		}
	}

	/**
	 * The result is compared against framebufferComplete and the incomplete-status fields; the -1
	 * returned when unsupported equals none of them.
	 */
	public static int checkFramebufferStatus(int target) {
		if (framebufferSupported) {
			switch (framebufferBackend) {
				case 0: {
					return GL30.glCheckFramebufferStatus(target);
				}
				case 1:
					return ARBFramebufferObject.glCheckFramebufferStatus(target);
				case 2:
					return EXTFramebufferObject.glCheckFramebufferStatusEXT(target);
			}
		}

		return -1;
	}

	/**
	 * level is the mipmap level of the texture that is attached.
	 */
	public static void framebufferTexture2D(int target, int attachment, int textarget, int texture, int level) {
		int debug = Config.debugLevel;
		if (framebufferSupported) {
			switch (framebufferBackend) {
				case 0:
					GL30.glFramebufferTexture2D(target, attachment, textarget, texture, level);
					if (debug == 0) {
						return;
					}
				case 1:
					ARBFramebufferObject.glFramebufferTexture2D(target, attachment, textarget, texture, level);
					if (debug == 0) {
						return;
					}
				case 2:
					EXTFramebufferObject.glFramebufferTexture2DEXT(target, attachment, textarget, texture, level);
				default:
			}
		}
	}

	/**
	 * texture0Unit and texture1Unit are valid on either path because they hold the GL13 values.
	 */
	public static void activeTexture(int texture) {
		if (multitextureSupported) {
			ARBMultitexture.glActiveTextureARB(texture);
			if (Config.debugLevel == 0) {
				return;
			}
		}

		GL13.glActiveTexture(texture);
	}

	public static void clientActiveTexture(int texture) {
		if (multitextureSupported) {
			ARBMultitexture.glClientActiveTextureARB(texture);
			if (Config.debugLevel == 0) {
				return;
			}
		}

		GL13.glClientActiveTexture(texture);
	}

	/**
	 * Sets the coordinate for one texture unit in immediate-mode drawing, routed like
	 * activeTexture.
	 */
	public static void multiTexCoord2f(int target, float s, float t) {
		if (multitextureSupported) {
			ARBMultitexture.glMultiTexCoord2fARB(target, s, t);
			if (Config.debugLevel == 0) {
				return;
			}
		}

		GL13.glMultiTexCoord2f(target, s, t);
	}

	/**
	 * Three tiers: the EXT call when only the extension exists, GL14 when core 1.4 is present, and
	 * glBlendFunc when neither is available. Worked case: (SRC_ALPHA, ONE_MINUS_SRC_ALPHA, ONE,
	 * ZERO) on a driver without either becomes glBlendFunc(SRC_ALPHA, ONE_MINUS_SRC_ALPHA), so the
	 * alpha factors are dropped.
	 */
	public static void blendFuncSeparate(int src_rgb, int dst_rgb, int sfactorAlpha, int dst_factorAlpha) {
		int debug = Config.debugLevel;
		if (blendSeparateSupported) {
			if (blendFuncSeparateExt) {
				EXTBlendFuncSeparate.glBlendFuncSeparateEXT(src_rgb, dst_rgb, sfactorAlpha, dst_factorAlpha);
				if (debug == 0) {
					return;
				}
			}

			GL14.glBlendFuncSeparate(src_rgb, dst_rgb, sfactorAlpha, dst_factorAlpha);
			if (debug == 0) {
				return;
			}
		}

		GL11.glBlendFunc(src_rgb, dst_rgb);
	}

	/**
	 * True only when framebuffers were found and the game settings enable vertex buffers; the
	 * settings are read from GameClient on every call.
	 */
	public static boolean isContextReady() {
		return framebufferSupported ? GameClient.getInstance().settings.useVertexBuffers : false;
	}

	static {
		// Each entry is decoded by XOR-ing its characters with a five-value rotating key.
		String[] table = new String[31];
		// Slot for the next decoded entry; each stage sets it one higher than the slot it just
		// filled.
		int index = 0;
		String encoded = "";
		// The starting value -1 selects the default case on the first pass, so the first entry
		// lands at index 0.
		int lastStage = -1;

		decode:
		while (true) {
			int stage = lastStage;
			char[] chars = encoded.toCharArray();
			int charCount = chars.length;
			int startIndex = 0;
			int endIndex = charCount;
			char[] buf = chars;
			boolean terminated;
			// A one-character entry starts by decoding; any other length checks the end first, so
			// an empty entry finishes without touching buf.
			if (charCount == 1) {
				terminated = false;
			} else {
				terminated = true;
			}

			// Alternates between decoding one character and checking whether startIndex has
			// reached endIndex.
			while (true) {
				if (!terminated) {
					char ch = buf[startIndex];
					byte key;
					// The key is picked by position modulo 5: position 7 gives 7 % 5 = 2 and key
					// 92, while position 10 gives 0 and key 102.
					switch (startIndex % 5) {
						case 0:
							key = 102;
							break;
						case 1:
							key = 31;
							break;
						case 2:
							key = 92;
							break;
						case 3:
							key = 20;
							break;
						default:
							key = 10;
					}

					// Works in place on the array returned by toCharArray, so the source string
					// itself is not changed.
					buf[startIndex] = (char)(ch ^ key);
					startIndex++;
					terminated = true;
					continue;
				}

				if (endIndex <= startIndex) {
					// Interning makes equal entries share one String instance.
					String decoded = new String(buf).intern();
					// Each case stores the entry at index, moves index forward and chains to the
					// next stage, so stage k fills index k+1 and the table fills 0..30 in order.
					switch (stage) {
						case 0:
							table[index] = decoded;
							table = table;
							index = 2;
							encoded = "";
							lastStage = 1;
							continue decode;
						case 1:
							table[index] = decoded;
							table = table;
							index = 3;
							encoded = "";
							lastStage = 2;
							continue decode;
						case 2:
							table[index] = decoded;
							table = table;
							index = 4;
							encoded = "";
							lastStage = 3;
							continue decode;
						case 3:
							table[index] = decoded;
							table = table;
							index = 5;
							encoded = "";
							lastStage = 4;
							continue decode;
						case 4:
							table[index] = decoded;
							table = table;
							index = 6;
							encoded = "";
							lastStage = 5;
							continue decode;
						case 5:
							table[index] = decoded;
							table = table;
							index = 7;
							encoded = "";
							lastStage = 6;
							continue decode;
						case 6:
							table[index] = decoded;
							table = table;
							index = 8;
							encoded = "";
							lastStage = 7;
							continue decode;
						case 7:
							table[index] = decoded;
							table = table;
							index = 9;
							encoded = "";
							lastStage = 8;
							continue decode;
						case 8:
							table[index] = decoded;
							table = table;
							index = 10;
							encoded = "";
							lastStage = 9;
							continue decode;
						case 9:
							table[index] = decoded;
							table = table;
							index = 11;
							encoded = "";
							lastStage = 10;
							continue decode;
						case 10:
							table[index] = decoded;
							table = table;
							index = 12;
							encoded = "";
							lastStage = 11;
							continue decode;
						case 11:
							table[index] = decoded;
							table = table;
							index = 13;
							encoded = "";
							lastStage = 12;
							continue decode;
						case 12:
							table[index] = decoded;
							table = table;
							index = 14;
							encoded = "";
							lastStage = 13;
							continue decode;
						case 13:
							table[index] = decoded;
							table = table;
							index = 15;
							encoded = "";
							lastStage = 14;
							continue decode;
						case 14:
							table[index] = decoded;
							table = table;
							index = 16;
							encoded = "";
							lastStage = 15;
							continue decode;
						case 15:
							table[index] = decoded;
							table = table;
							index = 17;
							encoded = "";
							lastStage = 16;
							continue decode;
						case 16:
							table[index] = decoded;
							table = table;
							index = 18;
							encoded = "";
							lastStage = 17;
							continue decode;
						case 17:
							table[index] = decoded;
							table = table;
							index = 19;
							encoded = "";
							lastStage = 18;
							continue decode;
						case 18:
							table[index] = decoded;
							table = table;
							index = 20;
							encoded = "";
							lastStage = 19;
							continue decode;
						case 19:
							table[index] = decoded;
							table = table;
							index = 21;
							encoded = "";
							lastStage = 20;
							continue decode;
						case 20:
							table[index] = decoded;
							table = table;
							index = 22;
							encoded = "";
							lastStage = 21;
							continue decode;
						case 21:
							table[index] = decoded;
							table = table;
							index = 23;
							encoded = "";
							lastStage = 22;
							continue decode;
						case 22:
							table[index] = decoded;
							table = table;
							index = 24;
							encoded = "";
							lastStage = 23;
							continue decode;
						case 23:
							table[index] = decoded;
							table = table;
							index = 25;
							encoded = "";
							lastStage = 24;
							continue decode;
						case 24:
							table[index] = decoded;
							table = table;
							index = 26;
							encoded = "";
							lastStage = 25;
							continue decode;
						case 25:
							table[index] = decoded;
							table = table;
							index = 27;
							encoded = "";
							lastStage = 26;
							continue decode;
						case 26:
							table[index] = decoded;
							table = table;
							index = 28;
							encoded = "";
							lastStage = 27;
							continue decode;
						case 27:
							table[index] = decoded;
							table = table;
							index = 29;
							encoded = "";
							lastStage = 28;
							continue decode;
						case 28:
							table[index] = decoded;
							table = table;
							index = 30;
							encoded = "";
							lastStage = 29;
							continue decode;
						// The last stage writes index 30, assigns the final stringTable field
						// once, and leaves the decode loop.
						case 29:
							table[index] = decoded;
							stringTable = table;
							// capabilityLog is initialized here so that the first concatenation in
							// probeCapabilities does not begin with the text "null".
							capabilityLog = "";
							break decode;
						default:
							table[index] = decoded;
							table = table;
							index = 1;
							encoded = "";
							lastStage = 0;
							continue decode;
					}
				}

				terminated = false;
			}
		}
	}
}

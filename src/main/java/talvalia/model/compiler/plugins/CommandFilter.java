package talvalia.model.compiler.plugins;

import java.io.Serializable;

/**
 * Serializable marker for the command filter of a CompilerPlugin.
 */
public class CommandFilter
		implements Serializable
{

}

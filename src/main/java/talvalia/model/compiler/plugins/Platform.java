package talvalia.model.compiler.plugins;

import java.io.Serializable;

/**
 * Serializable marker for one platform of a CompilerPlugin, held in its platforms list.
 */
public class Platform
		implements Serializable
{

}

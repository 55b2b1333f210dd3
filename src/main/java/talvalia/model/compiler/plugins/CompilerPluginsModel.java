/*
 * Keeps a serializable, untyped list of CompilerPlugin objects. The list is created lazily by
 * getCompilerPlugins, so addCompilerPlugin and removeCompilerPlugin work before setCompilerPlugins
 * is ever called. A modelEncoding property defaults to UTF-8.
 */
package talvalia.model.compiler.plugins;

import java.io.Serializable;
import java.util.ArrayList;

public class CompilerPluginsModel
		implements Serializable
{

    private java.util.List compilerPlugins;

    /**
     *
     * @param compilerPlugin
     */
    public void addCompilerPlugin(CompilerPlugin compilerPlugin)
    {
        // A null plugin fails the instanceof test and throws ClassCastException, so null is never
        // added to the list.
        if (!(compilerPlugin instanceof CompilerPlugin))
        {
            throw new ClassCastException("CompilerPluginsModel.addCompilerPlugins(compilerPlugin) parameter must be instanceof " + CompilerPlugin.class.getName());
        }
        // Goes through the getter so that a null list is created first. Adding the same plugin
        // twice stores it twice.
        this.getCompilerPlugins().add(compilerPlugin);
    }

    /**
     *
     * @return java.util.List
     */
    public java.util.List getCompilerPlugins()
    {
        if(this.compilerPlugins == null)
        {
            this.compilerPlugins = new ArrayList();
        }
        return this.compilerPlugins;
    }

    /**
     *
     * @param compilerPlugin
     */
    public void removeCompilerPlugin(CompilerPlugin compilerPlugin)
    {
        if (!(compilerPlugin instanceof CompilerPlugin))
        {
            throw new ClassCastException("CompilerPluginsModel.removeCompilerPlugins(compilerPlugin) parameter must be instanceof " + CompilerPlugin.class.getName());
        }
        // Removes the first plugin equal to the argument, and does nothing if none matches.
        this.getCompilerPlugins().remove(compilerPlugin);
    }

    /**
     *
     * @param compilerPlugins
     */
    public void setCompilerPlugins(java.util.List compilerPlugins)
    {
        // Stores the given list reference directly. Passing null makes the next getCompilerPlugins
        // call create an empty list.
        this.compilerPlugins = compilerPlugins;
    }

    private java.lang.String modelEncoding = "UTF-8";
    
    public void setModelEncoding(java.lang.String modelEncoding)
    {
        this.modelEncoding = modelEncoding;
    }

    public java.lang.String getModelEncoding()
    {
        return this.modelEncoding;
    }

}

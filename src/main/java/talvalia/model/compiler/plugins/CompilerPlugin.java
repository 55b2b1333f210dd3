/*
 * Holds the settings of one compiler plugin as a serializable bean: string properties, a
 * CommandFilter reference, and three untyped lists of assemblies, framework versions and
 * platforms. Each list starts as null and is created as an empty ArrayList the first time its
 * getter runs. The add and remove helpers reach the lists only through those getters, so they work
 * on a fresh instance before any setter is called. Setters store the list reference they are
 * given, so a caller who keeps that list shares it with this object.
 */
package talvalia.model.compiler.plugins;

import java.io.Serializable;
import java.util.ArrayList;

public class CompilerPlugin
		implements Serializable
{

    private java.lang.String identifier;
    private java.lang.String pluginClass;
    private java.lang.String vendor;
    private java.lang.String language;
    private java.lang.String profile;
    private java.lang.String executable;
    private java.lang.String netDependencyId;
    /**
     * Raw list of String entries, filled by addFrameworkVersion; it stays null until
     * getFrameworkVersions or setFrameworkVersions runs.
     */
    private java.util.List frameworkVersions;
    private java.lang.String defaultAssemblyPath;
    /**
     * Raw list of String entries; it is null until first access through getAssemblies.
     */
    private java.util.List assemblies;
    /**
     * Raw list of Platform objects; it is null until first access through getPlatforms.
     */
    private java.util.List platforms;
    private CommandFilter commandFilter;

    /**
     *
     * @param string
     */
    public void addAssembly(String string)
    {
        // A null argument fails this instanceof test and throws ClassCastException. A non-null
        // argument always passes, because the parameter is already declared as String.
        if (!(string instanceof String))
        {
            throw new ClassCastException("CompilerPlugin.addAssemblies(string) parameter must be instanceof " + String.class.getName());
        }
        // Goes through the getter rather than the field, so a list that is still null is created
        // before the add. Duplicates are kept, so adding the same string twice leaves two entries.
        this.getAssemblies().add(string);
    }

    /**
     *
     * @param string
     */
    public void addFrameworkVersion(String string)
    {
        if (!(string instanceof String))
        {
            throw new ClassCastException("CompilerPlugin.addFrameworkVersions(string) parameter must be instanceof " + String.class.getName());
        }
        this.getFrameworkVersions().add(string);
    }

    /**
     *
     * @param platform
     */
    public void addPlatform(Platform platform)
    {
        // Same null rule as addAssembly: passing null throws ClassCastException instead of adding
        // a null entry.
        if (!(platform instanceof Platform))
        {
            throw new ClassCastException("CompilerPlugin.addPlatforms(platform) parameter must be instanceof " + Platform.class.getName());
        }
        this.getPlatforms().add(platform);
    }

    /**
     *
     * @return java.util.List
     */
    public java.util.List getAssemblies()
    {
        // Lazy creation: the first call replaces null with an empty ArrayList, and later calls
        // return that same list. Callers can therefore add to the returned list directly.
        if(this.assemblies == null)
        {
            this.assemblies = new ArrayList();
        }
        return this.assemblies;
    }

    /**
     *
     * @return talvalia.model.compiler.plugins.CommandFilter
     */
    public CommandFilter getCommandFilter()
    {
        return this.commandFilter;
    }

    /**
     *
     * @return java.lang.String
     */
    public java.lang.String getDefaultAssemblyPath()
    {
        return this.defaultAssemblyPath;
    }

    /**
     *
     * @return java.lang.String
     */
    public java.lang.String getExecutable()
    {
        return this.executable;
    }

    /**
     *
     * @return java.util.List
     */
    public java.util.List getFrameworkVersions()
    {
        // Created lazily like the assemblies list, so a caller never gets null from this getter.
        if(this.frameworkVersions == null)
        {
            this.frameworkVersions = new ArrayList();
        }
        return this.frameworkVersions;
    }

    /**
     *
     * @return java.lang.String
     */
    public java.lang.String getIdentifier()
    {
        return this.identifier;
    }

    /**
     *
     * @return java.lang.String
     */
    public java.lang.String getLanguage()
    {
        return this.language;
    }

    /**
     *
     * @return java.lang.String
     */
    public java.lang.String getNetDependencyId()
    {
        return this.netDependencyId;
    }

    /**
     *
     * @return java.util.List
     */
    public java.util.List getPlatforms()
    {
        // Created lazily like the assemblies list. Entries are whatever objects were added,
        // normally Platform instances.
        if(this.platforms == null)
        {
            this.platforms = new ArrayList();
        }
        return this.platforms;
    }

    /**
     *
     * @return java.lang.String
     */
    public java.lang.String getPluginClass()
    {
        return this.pluginClass;
    }

    /**
     *
     * @return java.lang.String
     */
    public java.lang.String getProfile()
    {
        return this.profile;
    }

    /**
     *
     * @return java.lang.String
     */
    public java.lang.String getVendor()
    {
        return this.vendor;
    }

    /**
     *
     * @param string
     */
    public void removeAssembly(String string)
    {
        if (!(string instanceof String))
        {
            throw new ClassCastException("CompilerPlugin.removeAssemblies(string) parameter must be instanceof " + String.class.getName());
        }
        // ArrayList.remove(Object) drops only the first element equal to the argument, and does
        // nothing if there is no match. For example, with ["a","b","a"], removing "a" leaves
        // ["b","a"].
        this.getAssemblies().remove(string);
    }

    /**
     *
     * @param string
     */
    public void removeFrameworkVersion(String string)
    {
        if (!(string instanceof String))
        {
            throw new ClassCastException("CompilerPlugin.removeFrameworkVersions(string) parameter must be instanceof " + String.class.getName());
        }
        this.getFrameworkVersions().remove(string);
    }

    /**
     *
     * @param platform
     */
    public void removePlatform(Platform platform)
    {
        if (!(platform instanceof Platform))
        {
            throw new ClassCastException("CompilerPlugin.removePlatforms(platform) parameter must be instanceof " + Platform.class.getName());
        }
        // A Platform is matched through its equals method, and only the first matching element is
        // removed.
        this.getPlatforms().remove(platform);
    }

    /**
     *
     * @param assemblies
     */
    public void setAssemblies(java.util.List assemblies)
    {
        // Keeps the caller's list itself rather than a copy. Passing null makes the next
        // getAssemblies call create a new empty list.
        this.assemblies = assemblies;
    }

    /**
     *
     * @param commandFilter
     */
    public void setCommandFilter(CommandFilter commandFilter)
    {
        this.commandFilter = commandFilter;
    }

    /**
     *
     * @param defaultAssemblyPath
     */
    public void setDefaultAssemblyPath(java.lang.String defaultAssemblyPath)
    {
        this.defaultAssemblyPath = defaultAssemblyPath;
    }

    /**
     *
     * @param executable
     */
    public void setExecutable(java.lang.String executable)
    {
        this.executable = executable;
    }

    /**
     *
     * @param frameworkVersions
     */
    public void setFrameworkVersions(java.util.List frameworkVersions)
    {
        this.frameworkVersions = frameworkVersions;
    }

    /**
     *
     * @param identifier
     */
    public void setIdentifier(java.lang.String identifier)
    {
        this.identifier = identifier;
    }

    /**
     *
     * @param language
     */
    public void setLanguage(java.lang.String language)
    {
        this.language = language;
    }

    /**
     *
     * @param netDependencyId
     */
    public void setNetDependencyId(java.lang.String netDependencyId)
    {
        this.netDependencyId = netDependencyId;
    }

    /**
     *
     * @param platforms
     */
    public void setPlatforms(java.util.List platforms)
    {
        this.platforms = platforms;
    }

    /**
     *
     * @param pluginClass
     */
    public void setPluginClass(java.lang.String pluginClass)
    {
        this.pluginClass = pluginClass;
    }

    /**
     *
     * @param profile
     */
    public void setProfile(java.lang.String profile)
    {
        this.profile = profile;
    }

    /**
     *
     * @param vendor
     */
    public void setVendor(java.lang.String vendor)
    {
        this.vendor = vendor;
    }

    /**
     * Defaults to UTF-8 until setModelEncoding replaces it. The shown code only stores and returns
     * this value.
     */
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

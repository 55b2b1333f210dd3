/*
 * Builds two compiler plugins through one helper and adds them to a model. It writes the model
 * with Java serialization to the file named by the first argument, then reads that same file back
 * into a new model and prints every plugin field. The write block must close before the read
 * opens, so the file holds a complete stream. With no argument, args[0] throws before anything is
 * written.
 */
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import talvalia.model.compiler.plugins.CommandFilter;
import talvalia.model.compiler.plugins.CompilerPlugin;
import talvalia.model.compiler.plugins.CompilerPluginsModel;
import talvalia.model.compiler.plugins.Platform;

/**
 * Builds a model of two plugins, writes it to the file named as the argument, reads it back and
 * prints what came back.
 */
public class Example
{

    /**
     * Several fields are derived from the identifier: for "csharp" the plugin class becomes
     * "org.example.csharp.Compiler" and the net dependency id becomes "csharp-compiler". Vendor,
     * profile and assembly path are the same for every plugin.
     */
    static CompilerPlugin plugin(String identifier, String language, String executable, String assembly, String frameworkVersion)
    {
        CompilerPlugin plugin = new CompilerPlugin();
        plugin.setIdentifier(identifier);
        plugin.setPluginClass("org.example." + identifier + ".Compiler");
        plugin.setVendor("example");
        plugin.setLanguage(language);
        plugin.setProfile("full");
        plugin.setExecutable(executable);
        plugin.setNetDependencyId(identifier + "-compiler");
        plugin.setDefaultAssemblyPath("/usr/lib/mono");
        plugin.addAssembly(assembly);
        plugin.addFrameworkVersion(frameworkVersion);
        // Platform and CommandFilter carry no fields, so only their presence and count survive the
        // round trip, which is why they are printed as a size and a null check.
        plugin.addPlatform(new Platform());
        plugin.setCommandFilter(new CommandFilter());
        return plugin;
    }

    public static void main(String[] args) throws Exception
    {
        CompilerPluginsModel model = new CompilerPluginsModel();
        model.addCompilerPlugin(plugin("csharp", "C#", "csc", "System.dll", "4.0"));
        model.addCompilerPlugin(plugin("vb", "VB", "vbc", "Microsoft.VisualBasic.dll", "3.5"));

        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(args[0])))
        {
            out.writeObject(model);
        }
        CompilerPluginsModel back;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(args[0])))
        {
            back = (CompilerPluginsModel) in.readObject();
        }

        // main never sets the model encoding, so this prints the value the model starts with.
        System.out.println("model encoding " + back.getModelEncoding());
        for (Object each : back.getCompilerPlugins())
        {
            // The list is read as raw Objects, so each element needs the cast back to
            // CompilerPlugin.
            CompilerPlugin plugin = (CompilerPlugin) each;
            System.out.println(plugin.getIdentifier() + ": class " + plugin.getPluginClass() + ", vendor " + plugin.getVendor()
                    + ", language " + plugin.getLanguage() + ", profile " + plugin.getProfile() + ", executable " + plugin.getExecutable()
                    + ", net dependency " + plugin.getNetDependencyId() + ", assembly path " + plugin.getDefaultAssemblyPath()
                    + ", assemblies " + plugin.getAssemblies() + ", framework versions " + plugin.getFrameworkVersions()
                    + ", platforms " + plugin.getPlatforms().size() + ", command filter " + (plugin.getCommandFilter() != null)
                    + ", encoding " + plugin.getModelEncoding());
        }
    }
}

/*
 * Checks the plugin model's lists and its serialization. Plugins, assemblies, framework versions
 * and platforms must keep insertion order, and remove must take out one entry. A populated model
 * must survive a write and read with every field and nested object intact. Later tests pin down
 * edge rules: plugins are removed by identity, string lists keep duplicates, null is refused with
 * ClassCastException, a null plugin list reads back as empty, and a write fails when a list holds
 * a non-serializable element.
 */
package talvalia.model.compiler.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * One test a job of the model, then the rules those jobs rest on.
 */
public class CompilerPluginsModelTest
{

    /**
     * Serializes into an in-memory buffer and deserializes a new object graph from it. The output
     * stream is closed before the bytes are taken, so the whole stream has been flushed into the
     * buffer.
     */
    private static Object roundTrip(Object object) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes))
        {
            out.writeObject(object);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())))
        {
            return in.readObject();
        }
    }

    @Test
    public void collectsPlugins()
    {
        CompilerPluginsModel model = new CompilerPluginsModel();
        CompilerPlugin first = new CompilerPlugin();
        CompilerPlugin second = new CompilerPlugin();
        model.addCompilerPlugin(first);
        model.addCompilerPlugin(second);
        assertEquals(Arrays.asList(first, second), model.getCompilerPlugins());

        // getCompilerPlugins hands out the model's own list, so removing through it changes the
        // model.
        model.getCompilerPlugins().remove(second);
        assertEquals(Arrays.asList(first), model.getCompilerPlugins());

        List replacement = new ArrayList(Arrays.asList(second));
        model.setCompilerPlugins(replacement);
        // assertSame requires setCompilerPlugins to keep the caller's list itself rather than a
        // copy, so later changes through the model act on that same list.
        assertSame(replacement, model.getCompilerPlugins());
        model.removeCompilerPlugin(second);
        assertTrue(model.getCompilerPlugins().isEmpty());
    }

    @Test
    public void keepsAssemblies()
    {
        CompilerPlugin plugin = new CompilerPlugin();
        plugin.addAssembly("System.dll");
        plugin.addAssembly("System.Xml.dll");
        plugin.removeAssembly("System.dll");
        assertEquals(Arrays.asList("System.Xml.dll"), plugin.getAssemblies());
    }

    @Test
    public void keepsFrameworkVersions()
    {
        CompilerPlugin plugin = new CompilerPlugin();
        plugin.addFrameworkVersion("2.0");
        plugin.addFrameworkVersion("4.0");
        plugin.removeFrameworkVersion("4.0");
        assertEquals(Arrays.asList("2.0"), plugin.getFrameworkVersions());
    }

    @Test
    public void keepsPlatforms()
    {
        CompilerPlugin plugin = new CompilerPlugin();
        Platform first = new Platform();
        Platform second = new Platform();
        plugin.addPlatform(first);
        plugin.addPlatform(second);
        // Platform does not override equals, so first and second are distinct and only first is
        // removed.
        plugin.removePlatform(first);
        assertEquals(Arrays.asList(second), plugin.getPlatforms());
    }

    @Test
    public void savedModelReadsBackIntact() throws Exception
    {
        CompilerPluginsModel model = new CompilerPluginsModel();
        model.setModelEncoding("ISO-8859-1");
        CompilerPlugin plugin = new CompilerPlugin();
        // A new plugin starts with no command filter and the encoding UTF-8. Only the model's
        // encoding is changed here, so after reading the plugin must still say UTF-8 while the
        // model says ISO-8859-1.
        assertNull(plugin.getCommandFilter());
        assertEquals("UTF-8", plugin.getModelEncoding());
        plugin.setIdentifier("csharp");
        plugin.setPluginClass("org.example.CSharpCompiler");
        plugin.setVendor("microsoft");
        plugin.setLanguage("C#");
        plugin.setProfile("full");
        plugin.setExecutable("csc");
        plugin.setNetDependencyId("csc-dep");
        plugin.setDefaultAssemblyPath("/usr/lib/mono");
        plugin.addAssembly("System.dll");
        plugin.addFrameworkVersion("4.0");
        plugin.addPlatform(new Platform());
        plugin.setCommandFilter(new CommandFilter());
        model.addCompilerPlugin(plugin);

        CompilerPluginsModel back = (CompilerPluginsModel) roundTrip(model);

        assertEquals("ISO-8859-1", back.getModelEncoding());
        assertEquals(1, back.getCompilerPlugins().size());
        CompilerPlugin read = (CompilerPlugin) back.getCompilerPlugins().get(0);
        assertEquals(Arrays.asList("csharp", "org.example.CSharpCompiler", "microsoft", "C#", "full", "csc", "csc-dep", "/usr/lib/mono", "UTF-8"),
                Arrays.asList(read.getIdentifier(), read.getPluginClass(), read.getVendor(), read.getLanguage(), read.getProfile(),
                        read.getExecutable(), read.getNetDependencyId(), read.getDefaultAssemblyPath(), read.getModelEncoding()));
        assertEquals(Arrays.asList("System.dll"), read.getAssemblies());
        assertEquals(Arrays.asList("4.0"), read.getFrameworkVersions());
        assertEquals(1, read.getPlatforms().size());
        // Platform and CommandFilter are empty, so only their count and type can be checked after
        // reading.
        assertTrue(read.getPlatforms().get(0) instanceof Platform);
        assertTrue(read.getCommandFilter() instanceof CommandFilter);
    }

    @Test
    public void modelRemovesOnlySameInstanceAndNeverGivesNullList()
    {
        CompilerPluginsModel model = new CompilerPluginsModel();
        CompilerPlugin plugin = new CompilerPlugin();
        plugin.setIdentifier("csharp");
        CompilerPlugin copy = new CompilerPlugin();
        copy.setIdentifier("csharp");
        // copy has the same identifier as plugin but is a different instance. The test expects
        // removing plugin to leave copy in place, so removal must not match by identifier.
        model.addCompilerPlugin(copy);
        model.removeCompilerPlugin(plugin);
        assertEquals(Arrays.asList(copy), model.getCompilerPlugins());

        // A null list handed in is expected to come back as an empty list, never null.
        model.setCompilerPlugins(null);
        assertTrue(model.getCompilerPlugins().isEmpty());
    }

    @Test
    public void stringListsKeepDuplicatesAndRemoveFirstEqualOnly()
    {
        CompilerPlugin plugin = new CompilerPlugin();
        plugin.addAssembly("a.dll");
        plugin.addAssembly("b.dll");
        plugin.addAssembly("a.dll");
        // With a.dll, b.dll, a.dll, removing a.dll drops only the first match and leaves b.dll,
        // a.dll. Removing an absent name changes nothing and does not throw.
        plugin.removeAssembly("a.dll");
        plugin.removeAssembly("absent.dll");
        assertEquals(Arrays.asList("b.dll", "a.dll"), plugin.getAssemblies());

        plugin.addFrameworkVersion("2.0");
        plugin.addFrameworkVersion("2.0");
        // Same rule for versions: two 2.0 entries, one removal, one 2.0 left.
        plugin.removeFrameworkVersion("2.0");
        plugin.removeFrameworkVersion("9.9");
        assertEquals(Arrays.asList("2.0"), plugin.getFrameworkVersions());
    }

    @Test
    public void addAndRemoveRefuseNull()
    {
        CompilerPluginsModel model = new CompilerPluginsModel();
        CompilerPlugin plugin = new CompilerPlugin();
        // Each call passes null to one add or remove method, and every one is expected to throw
        // ClassCastException.
        List<Runnable> calls = Arrays.asList(
                () -> model.addCompilerPlugin(null), () -> model.removeCompilerPlugin(null),
                () -> plugin.addAssembly(null), () -> plugin.removeAssembly(null),
                () -> plugin.addFrameworkVersion(null), () -> plugin.removeFrameworkVersion(null),
                () -> plugin.addPlatform(null), () -> plugin.removePlatform(null));
        for (int i = 0; i < calls.size(); i++)
        {
            try
            {
                calls.get(i).run();
                // fail throws AssertionError, which the catch below does not take, so a call that
                // accepts null ends the test. The index names which call it was.
                fail("call " + i + " took null");
            }
            catch (ClassCastException expected)
            {
            }
        }
        // The refused calls must also have left every list empty.
        assertTrue(model.getCompilerPlugins().isEmpty());
        assertTrue(plugin.getAssemblies().isEmpty() && plugin.getFrameworkVersions().isEmpty() && plugin.getPlatforms().isEmpty());
    }

    @Test(expected = NotSerializableException.class)
    public void nonSerializableListElementFailsWrite() throws Exception
    {
        CompilerPlugin plugin = new CompilerPlugin();
        // The raw list lets a plain Object into the platforms list. Writing it must then fail with
        // NotSerializableException, which the annotation expects.
        plugin.setPlatforms(new ArrayList(Arrays.asList(new Object())));
        roundTrip(plugin);
    }
}

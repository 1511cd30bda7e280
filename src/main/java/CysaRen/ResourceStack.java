package CysaRen;

import com.google.common.collect.Lists;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;
import java.util.Set;

public class ResourceStack implements ResourceLookup
{
    // List of all providers, lowest priority first
    protected final List resources = Lists.newArrayList();
    private final JsonConfigLoader locator;
    private static final String suffix = decode("", 42, 122, 69, 92, 91);

    public ResourceStack(JsonConfigLoader lang)
    {
        locator = lang;
    }

    public void addProvider(ResourceProvider pack)
    {
        resources.add(pack);
    }

    @Override
    public Set keys()
    {
        return null;
    }

    // Return the resource from the highest priority provider that has it
    @Override
    public ResourceSource find(NamespacedId location) throws FileNotFoundException
    {
        // Store debug flag
        int debug = Config.debugMode;

        // Convert location to a suffixed location
        NamespacedId suffixed = toSuffixed(location);

        // Store default provider flag
        ResourceProvider defaultFlag = null;

        // Store array length
        int n = resources.size();

        // Iterate over array of providers
        for(int i = n - 1; i >= 0; --i)
        {
            // Get next provider
            ResourceProvider nextProvider = (ResourceProvider)resources.get(i);

            // Check if default flag isn't set and provider has suffixed location
            if(defaultFlag == null && nextProvider.hasResource(suffixed))
                // Set default flag to next provider
                defaultFlag = nextProvider;

            // Check if provider has location
            if(nextProvider.hasResource(location))
            {
                // Initialize supplier stream
                InputStream supplier = null;

                // Check if default flag is set
                if(defaultFlag != null)
                    // Open supplier stream from suffixed location
                    supplier = defaultFlag.openStream(suffixed);

                // Opening supplied file stream and return lazy JSON source
                return new LazyJsonSource(location, nextProvider.openStream(location),
                    supplier, locator);
            }

            // Check debug flag
            if(debug != 0)
                break;
        }

        // Throw file not found exception
        throw new FileNotFoundException(location.toString());
    }

    // Return the resource from every provider that has it
    @Override
    public List findAll(NamespacedId location) throws FileNotFoundException
    {
        // Store debug flag
        int debug = Config.debugMode;

        // Initialize array list of sources
        List list = Lists.newArrayList();

        // Convert location to a suffixed location
        NamespacedId suffixed = toSuffixed(location);

        // Iterate over providers from lowest priority to highest priority
        for (ResourceProvider next : (List<ResourceProvider>) resources)
        {
            // Check if provider has location
            if (next.hasResource(location))
            {
                // Initialize supplier stream
                InputStream supplier = null;

                // Open the suffixed location if the provider has it
                if (next.hasResource(suffixed))
                    supplier = next.openStream(suffixed);

                // Adding lazy JSON source with optional supplier
                list.add(new LazyJsonSource(location, next.openStream(location), supplier, locator));
            }

            // Check debug flag
            if(debug != 0)
                break;
        }

        // Check if source is empty
        if (list.isEmpty())
            // No provider has the resource
            throw new FileNotFoundException(location.toString());

        // Return modifiable list
        return list;
    }

    // Return the location with the suffix appended to its path
    static NamespacedId toSuffixed(NamespacedId location)
    {
        return new NamespacedId(location.getNamespace(), location.getPath() + suffix);
    }

    // XOR-decodes an obfuscated string with a repeating key
    private static String decode(String encoded, int... key)
    {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++)
            chars[i] = (char)(chars[i] ^ key[i % key.length]);
        return new String(chars).intern();
    }
}

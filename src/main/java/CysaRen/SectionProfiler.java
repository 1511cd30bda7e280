/*
 * Measures nested, named time spans with System.nanoTime. startSection pushes a path built from
 * the parent path and the new name together with its start time. endSection pops both and adds the
 * elapsed nanoseconds to a running total for that path, so calls must nest and pair up.
 * getProfilingData turns the totals of one path's child paths into percentages, and each call
 * decays every total slightly. Recording and reporting are skipped while enabled is false.
 */
package CysaRen;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SectionProfiler
{
    private static final Logger LOGGER = LogManager.getLogger();
    private final List pathStack = Lists.newArrayList();
    private final List timeStack = Lists.newArrayList();
    public boolean enabled;
    /**
     * Full path of the innermost open section: the top of pathStack, or empty when no section is
     * open.
     */
    private String currentPath = "";
    private final Map timings = Maps.newHashMap();
    private static final String[] strings = new String[6];

    public void clearProfiling()
    {
        this.timings.clear();
        this.currentPath = "";
        this.pathStack.clear();
    }

    public void startSection(String name)
    {
        if (!this.enabled)
        {
            return;
        }
        else
        {
            if (this.currentPath.length() > 0)
            {
                this.currentPath = this.currentPath + "";
            }

            this.currentPath = this.currentPath + name;
            this.pathStack.add(this.currentPath);
            this.timeStack.add(Long.valueOf(System.nanoTime()));
        }
    }

    public void endSection()
    {
        if (!this.enabled)
        {
            return;
        }
        else
        {
            long i = System.nanoTime();
            // Pops the start time and path of the innermost section; without a matching
            // startSection, remove(-1) throws IndexOutOfBoundsException.
            long j = ((Long)this.timeStack.remove(this.timeStack.size() - 1)).longValue();
            this.pathStack.remove(this.pathStack.size() - 1);
            long k = i - j;

            if (this.timings.containsKey(this.currentPath))
            {
                this.timings.put(this.currentPath, Long.valueOf(((Long)this.timings.get(this.currentPath)).longValue() + k));

                if (Config.FLAG != 0)
                {
                    this.timings.put(this.currentPath, Long.valueOf(k));
                }
            }
            else
            {
                this.timings.put(this.currentPath, Long.valueOf(k));
            }

            // Spans over 100,000,000 ns are logged in milliseconds, so 150,000,000 ns prints as
            // 150.0.
            if (k > 100000000L)
            {
                LOGGER.warn(strings[2] + this.currentPath + strings[1] + (double)k / 1000000.0D + strings[0]);
            }

            // Restores the parent path so the next startSection nests under it.
            this.currentPath = this.pathStack.isEmpty() ? "":(String)this.pathStack.get(this.pathStack.size() - 1);
        }
    }

    public List getProfilingData(String sectionName)
    {
        int flag = Config.FLAG;

        if (!this.enabled)
        {
            return null;
        }
        else
        {
            String s1 = sectionName;
            // i is the total recorded under the strings[5] key, or 0; j is the section's own
            // total, or −1 when it was never recorded.
            long i = this.timings.containsKey(strings[5])?((Long)this.timings.get(strings[5])).longValue():0L;
            long j = this.timings.containsKey(sectionName)?((Long)this.timings.get(sectionName)).longValue():-1L;
            List arraylist = Lists.newArrayList();

            if (sectionName.length() > 0)
            {
                sectionName = sectionName + "";
            }

            long k = 0L;
            Iterator iterator = this.timings.keySet().iterator();

            while (iterator.hasNext())
            {
                String s2 = (String)iterator.next();

                if (s2.length() > sectionName.length() && s2.startsWith(sectionName) && s2.indexOf("", sectionName.length() + 1) < 0)
                {
                    k += ((Long)this.timings.get(s2)).longValue();
                }

                if (flag != 0)
                {
                    break;
                }
            }

            // f keeps the children's sum before k is raised to the section's own time; the gap
            // between the two becomes the remainder entry.
            float f = (float)k;

            if (k < j)
            {
                k = j;
            }

            if (i < k)
            {
                i = k;
            }

            iterator = this.timings.keySet().iterator();

            while (iterator.hasNext())
            {
                String s3 = (String)iterator.next();

                if (s3.length() > sectionName.length() && s3.startsWith(sectionName) && s3.indexOf("", sectionName.length() + 1) < 0)
                {
                    long l = ((Long)this.timings.get(s3)).longValue();
                    // d0 is a child's share of the section and d1 its share of the overall total:
                    // with children 120 and 50, a section total of 200 and an overall total of
                    // 1000, the 120 child gets 60% and 12%.
                    double d0 = (double)l * 100.0D / (double)k;
                    double d1 = (double)l * 100.0D / (double)i;
                    String s4 = s3.substring(sectionName.length());
                    arraylist.add(new NamedScore(s4, d0, d1));
                }

                if (flag != 0)
                {
                    break;
                }
            }

            iterator = this.timings.keySet().iterator();

            while (iterator.hasNext())
            {
                String s5 = (String)iterator.next();
                // Each read decays every total by a thousandth, rounding down, e.g. 1000 becomes
                // 999 and 500 becomes 499, so old spans fade out.
                this.timings.put(s5, Long.valueOf(((Long)this.timings.get(s5)).longValue() * 999L / 1000L));

                if (flag != 0)
                {
                    break;
                }
            }

            if (k > f)
            {
                // Section time not covered by its children is listed here; in the example above,
                // 200 − 170 = 30 gives 15% and 3%.
                arraylist.add(new NamedScore(strings[4], (k - f) * 100.0D / (double)k, (double)(k - f) * 100.0D / (double)i));
            }

            Collections.sort(arraylist);
            // The section itself is inserted first, after sorting, at 100% of itself and k/i of
            // the total (20% in the example).
            arraylist.add(0, new NamedScore(s1, 100.0D, (double)k * 100.0D / (double)i));
            return arraylist;
        }
    }

    public void endStartSection(String name)
    {
        this.endSection();
        this.startSection(name);
    }

    public String getNameOfLastSection()
    {
        return this.pathStack.size() == 0?strings[3]:(String)this.pathStack.get(this.pathStack.size() - 1);
    }
    
    // XOR-decodes a stored label with the repeating key below
    private static final String decode(String encoded)
    {
    	char[] chars = encoded.toCharArray();
    	for (int c = 0; c < chars.length; c++)
    		chars[c] = (char) (chars[c] ^ xorKey[c % xorKey.length]);
    	
    	return new String(chars).intern();
    }
    
    private static final char[] xorKey = new char[]{(char)80, (char)59, (char)94, (char)75, (char)58};
    
    /**
     * Static initializers run in textual order, so xorKey is already set when these decode calls
     * run.
     */
    static
    {
        SectionProfiler.strings[0] = decode("");
        SectionProfiler.strings[1] = decode("");
        SectionProfiler.strings[2] = decode("");
        SectionProfiler.strings[3] = decode("");
        SectionProfiler.strings[4] = decode("");
        SectionProfiler.strings[5] = decode("");
    }
}

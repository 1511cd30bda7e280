/*
 * Records a caller-supplied drawing task once into a GL display list and replays it on demand. The
 * constructor reserves one list id, runs the task inside newList/endList, and keeps the id in
 * handle. bind replays the list and release deletes it. Both recording and replay are wrapped in
 * GlStateGuard push/pop, so state the task changes does not leak out.
 */
package CysaRen;

import app.strings.GlStateGuard;

public class GlHandle
{
    /**
     * One GL service is shared by every instance and fetched once when the class loads.
     */
    protected static GlApi gl = ServiceRegistry.getSessionProvider();

    /**
     * -1 means no list is held: bind refuses it, and release sets it back.
     */
    private int handle = -1;
    private Runnable task;

    private static final String[] messages = { decode(""), decode("") };

    public GlHandle(Runnable task)
    {
        this.task = task;
        allocate();
    }

    private void allocate()
    {
        if (handle == -1)
        {
            handle = gl.genLists(1);
            // Saved here so that state changed while the task records is restored by popState
            // after endList.
            GlStateGuard.pushState();
            // 4864 = compile-only list mode
            gl.newList(handle, 4864);
            task.run();
            gl.endList();
            GlStateGuard.popState();
            return;
        }
        throw new RuntimeException(messages[1]);
    }

    public void bind()
    {
        if (handle == -1)
            throw new RuntimeException(messages[0]);
        GlStateGuard.pushState();
        gl.callList(handle);
        GlStateGuard.popState();
    }

    /**
     * After this, bind throws because handle is -1 again.
     */
    public void release()
    {
        gl.deleteLists(handle, 1);
        handle = -1;
    }

    // strings are stored XOR-masked with a repeating five-value key
    private static String decode(String text)
    {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int mask;
            switch (i % 5)
            {
                case 0: mask = 20; break;
                case 1: mask = 81; break;
                case 2: mask = 106; break;
                case 3: mask = 110; break;
                default: mask = 107; break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }
}

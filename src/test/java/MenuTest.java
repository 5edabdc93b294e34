/*
 * Drives the chapter menu through Phone's headless host: each test starts a fresh MIDlet, sends
 * key codes or game actions, then checks the highlighted label, the index vyber, the current
 * screen, or that the host has moved on from this MIDlet.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest
{
    static String label(DriverMidlet midlet)
    {
        // Upper-cases the label so the checks hold whatever case the menu stores.
        return midlet.menu.menuItems[midlet.menu.vyber].toUpperCase();
    }

    @Test
    public void startShowsTheMenuOnPrakata() throws Exception
    {
        DriverMidlet midlet = Phone.start();
        assertSame(midlet.menu, midlet.display.getCurrent());
        assertEquals("PRAKATA", label(midlet));
    }

    @Test
    public void browsingStepsAndWrapsAtBothEnds() throws Exception
    {
        DriverMidlet midlet = Phone.start();
        Phone.game(midlet, Canvas.DOWN);
        Phone.game(midlet, Canvas.RIGHT);
        assertEquals("KOMITMEN", label(midlet));
        Phone.game(midlet, Canvas.UP);
        Phone.game(midlet, Canvas.LEFT);
        Phone.game(midlet, Canvas.LEFT);
        // Up then two lefts are expected to reach the last item, index 38; the right press that
        // follows must wrap it to the first.
        assertEquals(38, midlet.menu.vyber);
        assertEquals("SELESAI", label(midlet));
        Phone.game(midlet, Canvas.RIGHT);
        assertEquals("PRAKATA", label(midlet));
        assertSame(midlet.menu, midlet.display.getCurrent());
    }

    static void assertEnded(DriverMidlet midlet) throws Exception
    {
        // Ending is seen only as the host's current MIDlet changing, polled for at most five
        // seconds before "timed out".
        Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
    }

    @Test
    public void keyZeroEndsTheMidlet() throws Exception
    {
        DriverMidlet midlet = Phone.start();
        Phone.access(midlet).keyPressed(Canvas.KEY_NUM0);
        assertEnded(midlet);
    }

    @Test
    public void fireOnSelesaiEndsTheMidlet() throws Exception
    {
        DriverMidlet midlet = Phone.start();
        Phone.game(midlet, Canvas.LEFT);
        // One left from the opening item wraps to "SELESAI", so fire here acts on that last item;
        // the press is sent without release or settle, as assertEnded does the waiting.
        Phone.access(midlet).keyPressed(midlet.menu.getKeyCode(Canvas.FIRE));
        assertEnded(midlet);
    }
}

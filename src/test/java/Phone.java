import javax.microedition.lcdui.Command;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Test helper: starts DriverMidlet in MicroEmulator's headless host and presses its keys.
 */
class Phone
{
    static DriverMidlet start() throws Exception
    {
        MIDlet before = MIDletBridge.getCurrentMIDlet();
        Headless.main(new String[] {"--appclassloader", "system", "DriverMidlet"});
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != before && MIDletBridge.getCurrentMIDlet() instanceof DriverMidlet);
        DriverMidlet midlet = (DriverMidlet) MIDletBridge.getCurrentMIDlet();
        waitFor(() -> midlet.display.getCurrent() == midlet.menu);
        return midlet;
    }

    static DisplayAccess access(MIDlet midlet)
    {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    /** One press of a key, by its code, as the host delivers it, then waits until it is handled. */
    static void press(MIDlet midlet, int keyCode) throws Exception
    {
        access(midlet).keyPressed(keyCode);
        access(midlet).keyReleased(keyCode);
        settle(midlet);
    }

    /** One press of the key that the device maps to a game action. */
    static void game(DriverMidlet midlet, int gameAction) throws Exception
    {
        press(midlet, midlet.menu.getKeyCode(gameAction));
    }

    /** Chooses the current screen's command with this label, as its soft key does. */
    static void command(MIDlet midlet, String label) throws Exception
    {
        DisplayAccess access = access(midlet);
        for (Object ui : access.getCurrentUI().getCommandsUI())
        {
            Command c = ((CommandUI) ui).getCommand();
            if (c.getLabel().equals(label)) access.commandAction(c, access.getCurrent());
        }
        settle(midlet);
    }

    /** Waits until the host's event queue has handled what came before. */
    static void settle(MIDlet midlet) throws Exception
    {
        final boolean[] done = {false};
        javax.microedition.lcdui.Display.getDisplay(midlet).callSerially(() -> done[0] = true);
        waitFor(() -> done[0]);
    }

    interface Condition { boolean holds(); }

    static void waitFor(Condition condition) throws Exception
    {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.holds())
        {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(10);
        }
    }
}

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The start. Creates the chapter menu, the reader and the comment form and shows them on the
 * MIDlet's Display.
 */
public class DriverMidlet extends MIDlet
{
    Display display;
    Menu menu;
    Surah surah;
    SendSMS sendSMS;

    public DriverMidlet()
    {
        display = Display.getDisplay(this);
        menu = new Menu(this);
        surah = new Surah(this);
        sendSMS = new SendSMS(this);
    }

    public void startApp()
    {
        viewMenu();
    }

    public void pauseApp()
    {
    }

    public void destroyApp(boolean unconditional)
    {
        notifyDestroyed();
    }

    public void viewMenu()
    {
        display.setCurrent(menu);
    }

    /**
     * Shows the reader first, so that a page that sends back to the menu has the last word.
     */
    public void viewSurah(int module, int page)
    {
        display.setCurrent(surah);
        surah.setModule(module);
        surah.viewPage(page);
    }

    public void smsSend()
    {
        display.setCurrent(sendSMS);
    }

    /**
     * No registration is kept anywhere in this suite.
     */
    public boolean isRegistered()
    {
        return false;
    }
}

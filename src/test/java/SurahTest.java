/*
 * Opens chapter 2 from the menu and checks the reader's fields (numModule, numPage, startY and the
 * content lines) after paging, scrolling and returning keys, and also tests the static helpers
 * split and parseToken. Raw codes go through Phone.press, game actions through the menu's key
 * mapping.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class SurahTest
{
    /** Starts the MIDlet and opens chapter 2 from the menu with fire. */
    static DriverMidlet openChapterTwo() throws Exception
    {
        DriverMidlet midlet = Phone.start();
        // Two rights then fire are expected to open module 2 on page 1.
        Phone.game(midlet, Canvas.RIGHT);
        Phone.game(midlet, Canvas.RIGHT);
        Phone.game(midlet, Canvas.FIRE);
        return midlet;
    }

    static void assertPage(DriverMidlet midlet, int page)
    {
        assertSame(midlet.surah, midlet.display.getCurrent());
        assertEquals(2, midlet.surah.numModule);
        assertEquals(page, midlet.surah.numPage);
        // The title keeps a trailing "\r", so the chapter lines are expected to be split at "\n"
        // alone.
        assertEquals("Komitmen\r", midlet.surah.content[0]);
        // Page 1 and page 2 differ only in how their second line begins.
        assertTrue(midlet.surah.content[1].startsWith(page == 1 ? "Halaman pertama" : "Halaman kedua"));
    }

    @Test
    public void fireAndKeyFiveOpenTheChapterOnPageOne() throws Exception
    {
        DriverMidlet midlet = openChapterTwo();
        assertPage(midlet, 1);
        // Key 0 returns to the menu, and key 5 there reopens the same chapter at page 1.
        Phone.press(midlet, Canvas.KEY_NUM0);
        assertSame(midlet.menu, midlet.display.getCurrent());
        Phone.press(midlet, Canvas.KEY_NUM5);
        assertPage(midlet, 1);
    }

    @Test
    public void pagesTurnForwardAndBackNeverBelowPageOne() throws Exception
    {
        DriverMidlet midlet = openChapterTwo();
        Phone.game(midlet, Canvas.RIGHT);
        assertPage(midlet, 2);
        Phone.game(midlet, Canvas.LEFT);
        assertPage(midlet, 1);
        // Raw code -7 is expected to turn forward a page, like right, and -6 back, like left.
        Phone.press(midlet, -7);
        assertPage(midlet, 2);
        Phone.press(midlet, -6);
        // From page 2, the second -6 and the later left both stay on page 1, so pages never drop
        // below 1.
        Phone.press(midlet, -6);
        assertPage(midlet, 1);
        Phone.game(midlet, Canvas.LEFT);
        assertPage(midlet, 1);
    }

    @Test
    public void pastTheLastPageTheMenuComesBack() throws Exception
    {
        DriverMidlet midlet = openChapterTwo();
        Phone.game(midlet, Canvas.RIGHT);
        // The chapter is expected to have two pages; a right past page 2 brings the menu back.
        Phone.game(midlet, Canvas.RIGHT);
        assertSame(midlet.menu, midlet.display.getCurrent());
    }

    @Test
    public void scrollingUpNeverPassesTheTop() throws Exception
    {
        DriverMidlet midlet = openChapterTwo();
        Phone.game(midlet, Canvas.UP);
        // Two ups from the top must leave startY at 0, not negative.
        Phone.game(midlet, Canvas.UP);
        assertEquals(0, midlet.surah.startY);
    }

    @Test
    public void splitDropsATrailingSeparator()
    {
        // A trailing separator yields no empty last part, and text without one comes back whole.
        assertArrayEquals(new String[] {"a", "b"}, Surah.split("a\nb\n", "\n"));
        assertArrayEquals(new String[] {"ab"}, Surah.split("ab", "\n"));
    }

    @Test
    public void parseTokenCountsSectionsFromOne()
    {
        // Sections after each '~' count from 1, so "x~a~b~" gives "a" then "b"; index 0, index 3
        // and a string without '~' are all expected to give "".
        assertEquals("a", Surah.parseToken("x~a~b~", 1));
        assertEquals("b", Surah.parseToken("x~a~b~", 2));
        assertEquals("", Surah.parseToken("x~a~b~", 0));
        assertEquals("", Surah.parseToken("x~a~b~", 3));
        assertEquals("", Surah.parseToken("ab", 1));
    }
}

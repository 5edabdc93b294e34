/*
 * Exercises the comment form by capturing standard output, where the stub SMS connection prints
 * one line per sent message. The form is reached from the menu, and each test checks the printed
 * line and that the menu returns.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SendSMSTest
{
    /**
     * The stub prints "SMS to ", the address and ": " before the text; this prefix marks that a
     * send happened.
     */
    static final String SENT = "SMS to sms://+15550100000:50056: ";
    /**
     * Kept so restore can put the real stream back; otherwise later tests and the runner would
     * write into the buffer.
     */
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void capture()
    {
        // Autoflush makes each printed line visible to the polling checks at once.
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void restore()
    {
        System.setOut(out);
    }

    /** Starts the MIDlet and chooses "Kirim Komentar" from the menu. */
    static DriverMidlet openForm() throws Exception
    {
        DriverMidlet midlet = Phone.start();
        // Two lefts from the first item are expected to land on the comment entry, and fire opens
        // it.
        Phone.game(midlet, Canvas.LEFT);
        Phone.game(midlet, Canvas.LEFT);
        Phone.game(midlet, Canvas.FIRE);
        assertSame(midlet.sendSMS, midlet.display.getCurrent());
        return midlet;
    }

    void assertSent(DriverMidlet midlet, String text) throws Exception
    {
        Phone.command(midlet, "Kirim");
        // Waits for the prefix first, as the send may finish after the command returns, then for
        // the menu.
        Phone.waitFor(() -> printed.toString().contains(SENT));
        Phone.waitFor(() -> midlet.display.getCurrent() == midlet.menu);
        // Matching up to the line separator pins the whole payload: "Budi Bandung" and "Bagus
        // sekali" must give exactly "Budi Bandung:Bagus sekali".
        assertTrue(printed.toString().contains(SENT + text + System.lineSeparator()));
    }

    @Test
    public void kirimSendsNameAndCommentThenShowsTheMenu() throws Exception
    {
        DriverMidlet midlet = openForm();
        Form form = midlet.sendSMS;
        ((TextField) form.get(0)).setString("Budi Bandung");
        ((TextField) form.get(1)).setString("Bagus sekali");
        assertSent(midlet, "Budi Bandung:Bagus sekali");
    }

    @Test
    public void kirimWithEmptyFieldsSendsAColon() throws Exception
    {
        // Both fields empty leave only the separator, so the text is ":".
        assertSent(openForm(), ":");
    }

    @Test
    public void kembaliShowsTheMenuAndSendsNothing() throws Exception
    {
        DriverMidlet midlet = openForm();
        Phone.command(midlet, "Kembali");
        assertSame(midlet.menu, midlet.display.getCurrent());
        // A missing send cannot be waited for, so a fixed pause gives one time to print before the
        // check.
        Thread.sleep(200);
        assertFalse(printed.toString().contains("sms://"));
    }
}

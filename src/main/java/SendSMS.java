import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class SendSMS extends Form implements CommandListener, Runnable
{
	DriverMidlet midlet;

	private Command cmdExit;
	private Command cmdContinue;
	private Command cmdBack;
	private Command cmdSend;
	private String st;
	private String port;
	private String num;
	private Thread thread;
	private TextBox tfText;
	private Alert alert;
        private TextField userName;
	private TextField comment;

        String[] content ;
        String[] contentAll;

	public SendSMS(DriverMidlet midlet)
	{
                super("Kirim Komentar");
		this.midlet = midlet;
		//Initialize the command objects
                port = "50056";
		num = "+15550100000";

                // The limits of 15 and 144 characters keep the payload, name + ":" + comment, at
                // most 15 + 1 + 144 = 160 characters.
                userName = new TextField("Nama dan Kota (Name/City):", "", 15, TextField.ANY);
                comment = new TextField("Komentar (Comment):", "", 144, TextField.ANY );
                append(userName);
		append(comment);
                append("Setelah data diisi, cukup tekan menu KIRIM sekali dan pesan akan dikirimkan. Setiap komentar akan dikenakan tarif seharga SMS biasa/reguler.");
		cmdExit = new Command("Exit", Command.EXIT, 1);
		cmdContinue = new Command("Continue", Command.SCREEN, 1);
		cmdBack = new Command("Kembali", Command.BACK, 1);
		cmdSend = new Command("Kirim", Command.SCREEN, 1);
                addCommand(cmdBack);
                addCommand(cmdSend);
		setCommandListener(this);
	}

	public void run()
	{
	    MessageConnection messageConnection = null;

	    // The same string is used both to open the connection and as the message address.
	    String address = new StringBuffer().append("sms://").append(num).append(":").append(port).toString();
	    System.out.println(address);

	        try
	        {

	            messageConnection = (MessageConnection)Connector.open(address);
	            TextMessage textMessage = (TextMessage)messageConnection.newMessage(MessageConnection.TEXT_MESSAGE);
	            textMessage.setAddress(address);

	            // An empty name still yields a leading colon, so the payload is ":" followed by
	            // the comment.
	            st = userName.getString()+":";
                    st += comment.getString();
	            textMessage.setPayloadText(st);
	            messageConnection.send(textMessage);
		    // The menu comes back only after a successful send. On a failure an alert says so, then
		    // the form comes back.
		    midlet.viewMenu();
	            if (alert != null)
	                alert.setString("Sending to sample service");

	        } catch (Exception e) {
	            e.printStackTrace();
	            // This Alert constructor shows the error and then returns to this form, so the
	            // typed text is kept for another try.
	            midlet.display.setCurrent(new Alert("Kirim Komentar", "Komentar tidak terkirim.", null, AlertType.ERROR), this);
	        }
	         
	         // The connection is closed after both success and failure; a failed close is only
	         // printed.
	         if (messageConnection != null) {
	             try {
	                 messageConnection.close();
	             } catch (IOException e) {
	                 e.printStackTrace();
	             }
	         }

	}

	public void commandAction(Command command, Displayable displayable)
	{
		// Opening and sending can block or bring up a permission prompt, so this runs off the
		// event thread. Kirim is ignored while an earlier send is still running.
		if (command == cmdSend && (thread == null || !thread.isAlive()))
		{
		     thread = new Thread(this);
		     thread.start();
		}
		if (command == cmdBack)
		{
			midlet.viewMenu();
		}

	}


}

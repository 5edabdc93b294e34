/*
 * Stand-in for the phone's SMS network. MicroEmulator's Connector loads this class for "sms://"
 * addresses; send() carries a text message by printing one line with its address and its text to
 * standard output.
 */
package org.microemu.cldc.sms;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements ConnectionImplementation, MessageConnection
{
    static class Text implements TextMessage
    {
        String address;
        String text;

        public void setAddress(String address)
        {
            this.address = address;
        }

        public void setPayloadText(String data)
        {
            text = data;
        }
    }

    public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts)
    {
        return new Connection();
    }

    public Message newMessage(String type)
    {
        return new Text();
    }

    public void send(Message message)
    {
        Text sms = (Text) message;
        System.out.println("SMS to " + sms.address + ": " + sms.text);
    }

    public void close()
    {
    }
}

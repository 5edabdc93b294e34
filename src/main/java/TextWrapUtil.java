import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws word-wrapped text and pictures one under another.
 */
public class TextWrapUtil
{
    /**
     * Wraps text at spaces to width in font and draws it line under line, the first at y. Returns
     * the y of the last line.
     */
    public static int drawMultilineString(Graphics g, Font font, String text, int x, int y, int anchor, int width)
    {
        g.setFont(font);
        String line = "";
        int start = 0;
        while (start < text.length())
        {
            int end = text.indexOf(' ', start);
            if (end < 0) end = text.length();
            String word = text.substring(start, end);
            if (line.length() > 0 && font.stringWidth(line + " " + word) > width)
            {
                g.drawString(line, x, y, anchor);
                y += font.getHeight();
                line = word;
            }
            else
            {
                line = line.length() > 0 ? line + " " + word : word;
            }
            start = end + 1;
        }
        g.drawString(line, x, y, anchor);
        return y;
    }

    /**
     * Draws img centred in width with its top at y and returns the y under it; null draws nothing.
     */
    public static int drawWrapImage(Graphics g, Image img, int x, int y, int width)
    {
        if (img == null) return y;
        g.drawImage(img, x + width / 2, y, Graphics.TOP | Graphics.HCENTER);
        return y + img.getHeight();
    }
}

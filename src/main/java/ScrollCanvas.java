import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * A canvas that scrolls its content. startX and startY are the scroll origin, w is the width of the
 * text area between the margins and h the canvas height.
 */
public abstract class ScrollCanvas extends Canvas implements CommandListener
{
    int startX;
    int startY;
    int w;
    int h;
    int leftMargin;
    int rightMargin;

    /**
     * Back to the origin of the page, sized to the canvas.
     */
    public void reset()
    {
        startX = leftMargin;
        startY = 0;
        w = getWidth() - leftMargin - rightMargin;
        h = getHeight();
    }

    public void setLeftMargin(int margin)
    {
        startX = leftMargin = margin;
        w = getWidth() - leftMargin - rightMargin;
    }

    public void setRightMargin(int margin)
    {
        rightMargin = margin;
        w = getWidth() - leftMargin - rightMargin;
    }

    /**
     * The canvas has no commands of its own.
     */
    public void commandAction(Command c, Displayable d)
    {
    }
}

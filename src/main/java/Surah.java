/*
 * Shows one page of a module's text, with an image below it, and handles paging and scrolling.
 * setPage reads the whole resource /hk<module>.txt, takes the page's section between '~' markers
 * and splits it into lines. paint draws those lines: the first becomes the title, lines starting
 * with "#I" are drawn in blue italic, and the rest are drawn bold. The page image or a fallback
 * image follows, then header and footer bars on taller screens. keyReleased changes numPage
 * through setPage, or moves startY to scroll. setModule must come before setPage, since setPage
 * reads numModule.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Surah extends ScrollCanvas
{

    private int y;
    boolean off = false;
    private String sample2;
    private String pageTitle;
    private Font  font01 = Font.getFont( Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM );
    private Font  font02 = Font.getFont( Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM );    // normal bold
    private Font  font03 = Font.getFont( Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_LARGE );
    private Font  font04 = Font.getFont( Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC | Font.STYLE_UNDERLINED, Font.SIZE_LARGE );


    private Font  font05 = Font.getFont( Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL );
    private Font  font06 = Font.getFont( Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL );
    private Font  fontItalic = Font.getFont( Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_SMALL );

    /**
     * The page number is 1-based and is passed straight to parseToken.
     */
    int numPage = 1;
    /**
     * When paging forward makes numPage 142 or more, the menu is shown.
     */
    int max = 142;
    int min = 1;
    private CommandListener  comm;
    int numModule = 1;
    Image im = null;
    Image im2 = null;
    Image im3;
    Image imBg;
    String[] content;
    DriverMidlet midlet;

    public Surah(DriverMidlet midlet)
    {

       // midlet must be set before setPage, because setPage calls midlet.viewMenu when a section
       // is empty.
       this.midlet = midlet;
       setFullScreenMode( true );
       setCommandListener( this);
       setPage(numPage);
       im = loadImageFile("/head.png");
       im3 = loadImageFile("/inhand.png");
       imBg = loadImageFile("/back.png");
    }
    public void setModule(int num)
    {
        this.numModule = num;
    }

    public void setPage(int num)
    {
        this.numPage = num;
        // set page to origin
        super.reset();
        startY = 0;
        // The resource for the current numModule is read again on every page change.
        String fileText = loadTextFile("/hk"+numModule + ".txt");
        String section = parseToken(fileText,num);
        // A page beyond the last '~' section gives an empty string, which sends the user to the
        // menu and leaves content and im2 as they were.
        if (section.length()==0)
        {
            num --;
            midlet.viewMenu();
        }
        else
        {
            // Gives null when the page has no image, and paint then uses im3 in its place.
            im2 = loadImageFile("/tgn"+numModule +"_"+num+".png");
            content = null;
            // paint later drops the last character of each of these lines.
            content = split(section, "\n");
        }
        
    }
    /**
     * Unlike setPage on its own, this also repaints, so the new page shows at once.
     */
    public void viewPage(int num)
    {
       // reset to origin
       super.reset();
       startY = 0;
       this.setPage(num);
       this.repaint();
    }
    protected void paint(Graphics g) {
				g.setFont(font02);
				g.setColor(0xffffff);
				g.fillRect(0, 0, w + 4, h*2);  //HP
                                g.setColor(250, 250, 220 );
	            g.fillRect(  0,0,w+4,20);
                                g.setColor(227,224, 152);
        	    g.fillRect(  w,0, w, h*2);   
                g.fillRect(  0,0,4, h*2);   
	            g.setColor(0x000000);


		y=startY;
		
        // reset off before draw
		off = false;
                y=TextWrapUtil.drawMultilineString(g, font06, off?"":"", startX, y+font06.getHeight(), Graphics.BASELINE | Graphics.LEFT, w);

		for (int i =0 ; i< content.length; i++)
		{

                        String s = content[i];
                        String letterCut = s.substring(0,1);
                        // The first line is not drawn in the body. It becomes pageTitle, which
                        // appears in the header only when the height is over 150.
                        if (i==0) // penulisan nama surah judul gede kapital
			{
				
                                pageTitle = s.toUpperCase();
                                // This removes the last character, so a line "ABCD?" becomes the
                                // title "ABCD".
                                pageTitle = pageTitle.substring(0,s.length()-1);                        

                                setLeftMargin(4);
                                setRightMargin(4);


			}

                        else if(letterCut.compareTo("#")==0)  // memiringkan tulisan per baris
			{
                                setRightMargin(4);
                                setLeftMargin(4);
				// The second character selects the style, and only 'I' is drawn. For example,
				// "#Ihello?" draws "hello" in blue italic.
				String letterCut2 = s.substring(1,2);
                                String s2 = s.substring(2,s.length()-1);
                                if(letterCut2.compareTo("I")==0)
                                {
                                    
                                    g.setColor(0x0000ff);
                                    y=TextWrapUtil.drawMultilineString(g, fontItalic, s2, startX, y+fontItalic.getHeight(), Graphics.BASELINE | Graphics.LEFT, w);
                                    g.setColor(0x0);
                                }
                               
			}
			else
			{
				// biasa - tulisan tebal biasa isi text
                                g.setColor(0x0);
				setRightMargin(4);
				setLeftMargin(4);
                               s = s.substring(0,s.length()-1);
                               y=TextWrapUtil.drawMultilineString(g, font06, s, startX, y+font06.getHeight(), Graphics.BASELINE | Graphics.LEFT, w);
			}
		}
                // Pages without their own image show inhand.png instead.
                if (im2== null)
                {
                    im2 = im3;
                }
		if (im2!= null)
                {
                    // If the drawn text ends within 20 pixels of the top, startY moves down by
                    // h/2+10, which is 110 when h is 200. This pulls the page back into view on
                    // the next paint.
                    if (y-20<=0)
                    {
                        startY += h/2+10;
                    }
                }
                    
                y=TextWrapUtil.drawWrapImage(g, im2, startX, y, w);
                // For a height of 200, the footer bar starts at 184 and the arrows and page label
                // sit near 196 and 184.
                if (getHeight()>150)
                {
                     g.setFont(font02);
                     g.setColor(0, 0x32, 0);
                     g.fillRect(0,getHeight()*46/50, w+10, 40);

                     g.setColor(0xffffff);
                     g.drawString(" <<",15, getHeight()*49/50, Graphics.BASELINE | Graphics.HCENTER);
                     g.drawString(">> ",getWidth()-15, getHeight()*49/50, Graphics.BASELINE | Graphics.HCENTER);

                     g.setColor(0, 0x32, 0);
	             g.fillRect(  0,0, w+10, 20);
	             g.setColor(0xffffff);
                     g.setFont(font05);
                     g.drawString(pageTitle,getWidth()/2,3 , Graphics.TOP | Graphics.HCENTER );
                     // Shows the module number plus one, then the page, e.g. "4/2" for module 3,
                     // page 2.
                     g.drawString((numModule+1)+"/"+numPage,getWidth()/2,getHeight()*46/50 , Graphics.TOP | Graphics.HCENTER );
                }

	}

    protected void keyReleased(int keyType) {
	
        if(keyType== KEY_NUM0) midlet.viewMenu();
                
        // Raw codes -7 and -6 page forward and back in the same way as the RIGHT and LEFT game
        // actions.
        if (keyType == -7)  // Right
        {
                numPage ++;
                // The menu is shown, but setPage still runs for this page number.
                if (numPage>=max) midlet.viewMenu();
                setPage(numPage);
                super.reset();
                this.repaint();
        }
        if (keyType == -6)  // Left
        {
                numPage --;
                // Stepping back from page 1 stays on page 1.
                if (numPage <=0) numPage = min;
                setPage(numPage);
                super.reset();
                this.repaint();
        }

        switch(getGameAction(keyType)){
			case Canvas.UP:
			// Each scroll step is h/2+10 pixels; UP raises startY toward 0 and DOWN lowers it.
			startY+=h/2+10;
			break;
			case Canvas.DOWN:
			startY-=h/2+10;
			break;
			case Canvas.RIGHT:
                        numPage ++;
                        if (numPage>=max) midlet.viewMenu();
                        setPage(numPage);
                        super.reset();
                        this.repaint();
			break;
			case Canvas.LEFT:
                        numPage --;
                        if (numPage <=0) numPage = min;
                        setPage(numPage);
                        super.reset();
                        this.repaint();
			break;
                        default:
		}
                // startY is kept at 0 or below, so the page cannot scroll above its top.
                if (startY>0) startY=0;
                if (off)
                {
                    startY += h/2+10;
                }
                 
		super.repaint();
        
    }
    private Image loadImageFile(String fName){
          Image img = null;
          try {
            img =  Image.createImage(fName);
          }catch (Exception e) {
			  		System.out.println(fName +" Msg: " + e.toString());
          }
          return img;
    }

    private String loadTextFile(String fName){
		
          // A missing resource makes is null; the exception from is.read is caught, and null is
          // returned.
          InputStream is = getClass().getResourceAsStream(fName);
          try {
                  StringBuffer sb=new StringBuffer();
				   int ch;
				 while((ch=is.read())!=-1)
					{
						 sb.append((char)ch);
					 
					}
				is.close();
				return sb.toString();
          }catch (Exception e) {
			  System.out.println("Unable to create stream"+fName);
			  return null;
          }
    }
    /**
     * Cuts s at each separator and grows the result array by one copy per piece. For example,
     * "a\nb" gives ["a","b"], "a\n" gives ["a"], and a string with no separator gives [s].
     */
    public static String[] split(String s, String separator) {
        String[] result = new String[0];
        int i;
        do {
          i = s.indexOf(separator);
          String tempstr = s;
          if (i >= 0)
            tempstr = s.substring(0, i);
          String[] temp = new String[result.length + 1];
          for(int q = 0; q < result.length; q++)
            temp[q] = result[q];
          temp[temp.length - 1] = tempstr;
          result = temp;
          // skip past the separator
          s = s.substring(i+separator.length(), s.length());
        } while (s.length() > 0 && i >= 0);
        return result;
    }
	/**
	 * Returns the xIndex-th text between '~' markers, counting from 1 and skipping any text before
	 * the first '~'. For "x~A~B~", page 1 gives "A" and page 2 gives "B". Page 3 makes substring
	 * throw, which gives "", and page 0 skips the loop and also gives "".
	 */
	protected  static String parseToken(String token, int xIndex)
    {
        String result = "";
        int startIndex = 0;
        int endIndex = token.indexOf("~");
		xIndex--;
		try
		{
            for (int i = 0; i <= xIndex; i++)
            {
                startIndex = endIndex + 1;
                endIndex = token.indexOf("~", startIndex);
                result = token.substring(startIndex, endIndex);
            }
		}catch (Exception e) {
			result ="";
		}
        return result;
    }

}

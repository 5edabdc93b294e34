import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu extends Canvas
{

   String judul = "";
   /**
    * max is the index of "Kirim Komentar" and max+1 the index of "Selesai", so menuItems must hold
    * exactly max+2 entries, 39 here.
    */
   int  max = 37;
   int  min = 0;
    // for MIDP 2.0 support
   private boolean isMIDP2 = true;
   int noModule = 1;
   DriverMidlet midlet;
   Image imCover;
   Image im = null;
   Image imHeadMenu = null;
   Image imBg = null;
   Image img_cursor;
   int osa_y;
   /**
    * Starting offset of osa_y; lowered to 10 on short screens.
    */
   int initY = 40;
   int incr = 11;
   
   
   int vyber=0;  
   String label;
   String str_menu;
   String[] menuItems;
    private Font  font01 = Font.getFont( Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM );
    private Font  font02 = Font.getFont( Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE );
    public Menu (DriverMidlet midlet)
    {
         super();
         // Each menu step moves osa_y by one line of the menu font.
         incr = font01.getHeight();
        // for MIDP 2.0 support
        if (isMIDP2) { setFullScreenMode(true); }

         this.midlet = midlet;
         // Screens taller than 190 px get hikmah.png; shorter ones get hikmah2.png, bg.png and
         // initY 10. A failed load is only printed and leaves imHeadMenu null, which paint skips.
         try {
            //backgrounds
            if (getHeight()>190)
               imHeadMenu =  Image.createImage("/hikmah.png");
            else
            {
               imHeadMenu =  Image.createImage("/hikmah2.png");
               im =  Image.createImage("/bg.png");
               initY = 10;
            }
         }catch (Exception e) {
            System.err.println("Msg: " + e.toString());
         }
         
         // Failures here are ignored and leave imCover or imBg null.
         try
         {
            //icons
            imCover = Image.createImage("/new.png");
            imBg =  Image.createImage("/bg.png");
         }catch (Exception e) {}
         // Must come after the height check so osa_y starts at the adjusted initY.
         osa_y = initY;
         menuItems = new String[]{
            "Prakata"," TUAN RUMAH" ,"Komitmen","Membaca Quran","Mengajak Anak","Keterbatasan","Profesor Muda",
            "Harta Karun","Pemakan Monster","Dari Membaca","GOLONGAN BENAR",
            "Kritik Nasruddin ","Untuk Guru","Maaf","BERLATIH SABAR","PANGGILAN SUCI","Selamat Siang..",
            "Cara Benar","BAN BOCOR","MONUMEN HILANG","Sinema Islami?",
            "APRIL HOAX","Membangun Mimpi","Plagiarisme",
             "Gunanya Teman","Ramadhan Usai","Angkringan","Tasbih Dg Jari","Shalawat",
             "Komik Penghinaan","Tak Mudah Pensiun","JIHAD","Lirik Lagu",
             "Menghadapi Cobaan","SMS Jebakan","Air Wudlu","Terimakasih","Kirim Komentar",
             "Selesai"
         };

    }
    public void paint (Graphics g)
    {
       g.setColor(0x99FF66);

       g.setColor(50, 50, 50);
       g.fillRect(0, 0, getWidth(), getHeight());
       g.setFont(font01);
       g.setColor(0x00000000);
      
         g.setColor(250, 255, 250);
        g.setFont(font02);
        // Centres judul assuming about 8 px per character: 10 characters on a 176 px screen start
        // at 88 - 40 = 48.
        g.drawString(judul,getWidth()/2-judul.length()*4, 40, Graphics.TOP | Graphics.LEFT);
        g.setFont(font01);
        if (imHeadMenu!=null)
            g.drawImage(imHeadMenu, getWidth()/2, 0,Graphics.TOP | Graphics.HCENTER);
         g.setColor(0, 0x32, 0);
         g.drawLine(0,getHeight()- 2, getWidth(),getHeight() -2 );
         g.setColor(0xFFFFFFFF);    
         
         
         // Label box at four fifths of the height. On a 176x208 screen it spans x 38 to 141 at y
         // 166 and is 22 px tall.
         g.fillRect(getWidth()/2-50, getHeight()*4/5,  getWidth()/2 + 15, 22);
         g.setColor(0, 0x5a, 0);
         g.drawString(menuItems[vyber].toUpperCase(), getWidth()/2, getHeight()*4/5, Graphics.TOP | Graphics.HCENTER);

         g.setColor(0, 0, 0x66);

        
       
    }

    protected void keyPressed( int keyCode ) 
    {    
              int gameAction = getGameAction(keyCode);

              // Both switches run for every key. Keys 0 and 5 act by key code, arrows and fire act
              // by game action. Key 5 proceeds only where it is not also FIRE, so it proceeds once.
              switch ( keyCode ) 
              {
                case KEY_NUM0:
                  midlet.destroyApp(true);
                  break;
                case KEY_NUM5:
                    if (gameAction != FIRE) proceed();
                  break;
              }

              switch ( gameAction ) 
              {
                // Up and left step back, down and right step forward.
                case UP:
                   left();
                   break;
                case LEFT:
                   left();
                   break;
                case RIGHT:
                   right();
                   break;
                case DOWN:
                   right();
                   break;
                case FIRE:
                    proceed();
                   break;     
              }
              
    }
    
   public void left()
   {
       // Stepping back from min wraps to the last entry, max+1.
       if(vyber>min)
       {
            osa_y -= incr;
            vyber--;
            repaint();
       }
       else
       {
            osa_y = initY;
            vyber=max+1; 
            repaint();
       }
   }
   public void right()
   {
       // Stepping forward past max+1 wraps to min. Both wraps reset osa_y to initY.
       if(vyber<max+1)
       {
            osa_y += incr;
            vyber++;
            repaint();
       }
       else
       {
            osa_y = initY;
            vyber=min; 
            repaint();
       }
   }
   public void proceed()
   {
        // vyber equal to max opens the SMS screen and max+1 ends the MIDlet. Every other vyber is
        // passed to viewSurah as the module number, with page 1.
        if(vyber==max)
        {
            midlet.smsSend();
        }
        else if(vyber==max+1)
        {
            if (midlet.isRegistered())
               midlet.destroyApp(true);
            else
               midlet.destroyApp(true);
        }
        else
        {
            noModule = vyber;
            midlet.viewSurah(noModule,1);
        }
   }


}

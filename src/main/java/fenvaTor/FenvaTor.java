/*
 * Holds a software frame buffer: an int color and a byte depth per pixel, both indexed x + y *
 * renderWidth, plus a clip box that drawing code such as EncodedImage reads before writing.
 * setCleaner builds one-row templates that cleanRenderTable and cleanZBuffer copy into every row
 * to reset the buffers.
 */
package fenvaTor;

public class FenvaTor
{

   public  int[]        renderTable;
   private int[]        renderTableCleaner;
   public  byte[]       zBuffer;
   private byte[]       zBufferCleaner;

   public  int          renderWidth;
   public  int          renderHeight;
   public  int          renderWidthDiv2;

   public  int          clipMinX;
   public  int          clipMinY;
   public  int          clipMaxX;
   public  int          clipMaxY;

   public FenvaTor(int renderWidth, int renderHeight)
   {
      renderTable       = new int  [renderWidth * renderHeight];
      zBuffer           = new byte [renderWidth * renderHeight];

      this.renderWidth  = renderWidth;
      this.renderHeight = renderHeight;

      renderWidthDiv2   = renderWidth >> 1;

      setClip(0, 0, renderWidth, renderHeight);
   }

   /**
    * A negative width or height extends left or up from startX, startY; the box is then clamped to
    * the buffer, with maxima limited to renderWidth - 1 and renderHeight - 1.
    */
   public void setClip(int startX, int startY, int width, int height)
   {

      if (width >= 0)
      {
         clipMinX = startX;
         clipMaxX = startX + width;
      }
      else
      {
         clipMaxX = startX;
         clipMinX = startX + width;
      }

      if (height >= 0)
      {
         clipMinY = startY;
         clipMaxY = startY + height;
      }
      else
      {
         clipMaxY = startY;
         clipMinY = startY + height;
      }

      if (clipMinX < 0) clipMinX = 0;
      if (clipMinY < 0) clipMinY = 0;
      if (clipMaxX >= renderWidth) clipMaxX = renderWidth - 1;
      if (clipMaxY >= renderHeight) clipMaxY = renderHeight - 1;
   }

   /**
    * A negative value leaves that template as it was, so one template can be set alone; the
    * template arrays are allocated on first use.
    */
   public void setCleaner(int renderTableCleaner, byte zBufferCleaner)
   {
      if (renderTableCleaner >= 0)
      {
         if (this.renderTableCleaner == null) this.renderTableCleaner = new int[renderWidth];

         for (int counter = 0; counter < renderWidth; counter++) {this.renderTableCleaner[counter] = renderTableCleaner;}
      }
      if (zBufferCleaner >= 0)
      {
         if (this.zBufferCleaner == null) this.zBufferCleaner = new byte[renderWidth];

         for (int counter = 0; counter < renderWidth; counter++) {this.zBufferCleaner[counter] = zBufferCleaner;}
      }
   }

   /**
    * Does nothing until setCleaner has built the color template; each row gets one arraycopy of
    * it.
    */
   public void cleanRenderTable()
   {
      int pointer = 0;
      if (renderTableCleaner == null) return;
      for (int counter = 0; counter < renderHeight; counter++) {System.arraycopy(renderTableCleaner, 0, renderTable, pointer, renderWidth); pointer += renderWidth;}
   }

   /**
    * Does nothing until setCleaner has built the depth template.
    */
   public void cleanZBuffer()
   {
      int pointer = 0;
      if (zBufferCleaner == null) return;
      for (int counter = 0; counter < renderHeight; counter++) {System.arraycopy(zBufferCleaner, 0, zBuffer, pointer, renderWidth); pointer += renderWidth;}
   }

}

/*
 * Decodes a run-length-encoded, palette-indexed image from a data stream and draws it scaled into
 * a FenvaTor frame buffer with a per-pixel depth test. A constructor calls rleLoading, which
 * leaves colorTable holding one palette index per run and lengthTable that run's pixel count, then
 * optionally loadColorTable, which fills colorData with packed RGB values; setColorTable can
 * replace that palette later. draw3D and drawSymmetry3D (mirrored left to right) walk the runs as
 * one flat row-major pixel sequence, map each screen pixel back to an image position in 16.16
 * fixed point, skip runs of palette index 0 and write other colors where the depth test passes.
 * Both read the FenvaTor's buffers, width and clip box, and anchorX and anchorY turn an anchored
 * point into a top-left corner.
 */
package fenvaTor;

import java.io.DataInputStream;

import root.Util;

public class EncodedImage {

    /**
     * Image size in pixels, read as signed shorts; the draw methods divide these by the target
     * size to get their fixed-point steps.
     */
    public int imageWidth;
    public int imageHeight;

    /**
     * After loading, entry i is the palette index of run i and lengthTable[i] its pixel count; the
     * draw methods treat the runs as covering the image row after row.
     */
    public byte[] colorTable;
    public byte[] lengthTable;

    /**
     * Palette size, read from the stream as a signed byte.
     */
    public byte numberOfColors;

    /**
     * Packed RGB value for each palette index, looked up by the draw methods.
     */
    public int[] colorData;

    /**
     * Loads from a class-path resource, passing -1 so rleLoading reads the run-length bit count
     * from the stream, then closes the stream and ignores a failed close.
     */
    public EncodedImage(String resourceName, boolean loadColorTable) {

        DataInputStream dis = new DataInputStream(getClass().getResourceAsStream(resourceName));

        rleLoading(dis, -1);

        if (loadColorTable) loadColorTable(dis);

        try {
            dis.close();
        } catch (Exception e) {
        }
    }

    /**
     * The caller owns and keeps the stream open; freeBitsNumber supplies the run-length bit count,
     * so the stream must not hold that byte, and data after the image is left unread.
     */
    public EncodedImage(DataInputStream dis, boolean loadColorTable, int freeBitsNumber) {

        rleLoading(dis, freeBitsNumber);

        if (loadColorTable) loadColorTable(dis);
    }

    /**
     * Stream layout: width short, height short, a bit-count byte only when lengthBits is -1, the
     * run count, the count of separately stored lengths, then the run bytes and the length bytes.
     * A run byte whose top lengthBits bits are nonzero carries its own length there; otherwise its
     * length is the next stored length byte.
     */
    private void rleLoading(DataInputStream dis, int lengthBits) {

        try {

            imageWidth = dis.readShort();

            imageHeight = dis.readShort();

            if (lengthBits == -1) {

              lengthBits = dis.readByte();
            }

            // Each color byte keeps the color index in its low bits and an optional run length in its high bits
            int colorBits = 8 - lengthBits;
            // Example with lengthBits 3: colorBits is 5, colorMask 0x1F selects the index,
            // lengthMask 0xE0 the inline length, and lengthAdd 8 undoes sign extension.
            int colorMask = (1 << colorBits) - 1;
            int lengthMask = ((1 << lengthBits) - 1) << colorBits;
            int lengthAdd = 1 << lengthBits;

            // Number of runs; both tables are sized by it.
            int dlugoscKolor = dis.readShort();

            // Number of runs whose length is stored in a separate byte instead of inline.
            int dlugoscPowtorzenia = dis.readShort();

            colorTable = new byte[dlugoscKolor];

            lengthTable = new byte[dlugoscKolor];

            int doOdczytu = dlugoscKolor;
            int odczytano = 0;
            // read may return fewer bytes than asked for, so it loops until the whole table is
            // filled.
            while (doOdczytu > 0) {
              odczytano = dis.read(colorTable, (dlugoscKolor - doOdczytu), doOdczytu);
              doOdczytu -= odczytano;
            }

            // The stored lengths go to the tail of lengthTable, from index dlugoscKolor -
            // dlugoscPowtorzenia on, so the loop below can rewrite lengthTable in place from the
            // front.
            doOdczytu = dlugoscPowtorzenia;
            odczytano = 0;
            while (doOdczytu > 0) {
              odczytano = dis.read(lengthTable, (dlugoscKolor - doOdczytu), doOdczytu);
              doOdczytu -= odczytano;
            }

            // Read position of the next stored length. The loop writes lengthTable[index] while
            // reading here; the write never passes an unread length while inline-length runs
            // number exactly dlugoscKolor - dlugoscPowtorzenia, since index then equals inline
            // runs seen plus stored ones used, which is at most this position.
            int lengthMessagePosition = dlugoscKolor - dlugoscPowtorzenia;

            int transparentSum = 0;
            int opaqueSum = 0;
            int transparentCount = 0;
            int opaqueCount = 0;

            for (int index = 0; index < dlugoscKolor; index++) {

                byte colorTable_Index = colorTable[index];

                byte repetitions;

                if ((colorTable_Index & lengthMask) != 0) {

                    // The shift sign-extends when the byte's top bit is set, so lengthAdd is added
                    // back. Example with lengthBits 3: byte 0xA3 is -93, -93 >> 5 is -3, and -3 +
                    // 8 gives length 5, while the mask leaves index 3.
                    repetitions = (byte) (colorTable_Index >> colorBits);

                    if (repetitions < 0) {
                        repetitions = (byte) (lengthAdd + repetitions);
                    }

                    colorTable_Index &= colorMask;

                } else {

                    // Inline length bits are all zero, so the length comes from the tail section
                    // of lengthTable.
                    repetitions = lengthTable[lengthMessagePosition++];
                }

                // Both tables now hold the plain index and the length for this run.
                colorTable[index] = colorTable_Index;

                lengthTable[index] = repetitions;

                if (colorTable_Index == 0) {
                    transparentSum += repetitions;
                    transparentCount++;
                } else {
                    opaqueSum += repetitions;
                    opaqueCount++;
                }
            }

        } catch (Exception e) {
          // A read or format failure goes to Util.critical with this label; fields already
          // assigned keep their values.
          Util.critical(e, "rleLoading");
        }
    }

    /**
     * Reads a palette count byte, then one short per color holding three 4-bit channels.
     */
    private void loadColorTable(DataInputStream dis) {

        try {

            numberOfColors = dis.readByte();

            colorData = new int[numberOfColors];

            for (int counter = 0; counter < numberOfColors; counter++) {

                int color = dis.readShort();

                // Each 4-bit channel becomes the high nibble of its 8-bit channel, alpha left 0.
                // Example: 0xF80 gives 0xF00000 + 0x8000 + 0 = 0xF08000.
                colorData[counter] = ((color & 3840) << 12) + ((color & 240) << 8) + ((color & 15) << 4);
            }

        } catch (Exception e) {
          Util.critical(e, "loadImageTable");
        }
    }

    /**
     * The array is stored, not copied, so later changes to it show in drawing; every palette index
     * in colorTable is looked up in it.
     */
    public void setColorTable(int numberOfColors, int[] colorData) {

        this.numberOfColors = (byte) numberOfColors;

        this.colorData = colorData;
    }

    /**
     * Draws the image scaled to width by height with its top-left at x, y, clipped to the FenvaTor
     * clip box. A pixel is written only where the stored depth is at least z, and z is then stored
     * there. width and height must be nonzero, as they divide the steps.
     */
    public void draw3D(FenvaTor fenvaTor, int x, int y, int width, int height, int z, int baseColor, int anglePower) throws Exception {

        int[] FenvaTor_renderTable = fenvaTor.renderTable;
        byte[] FenvaTor_zBuffer = fenvaTor.zBuffer;
        int FenvaTor_renderWidth = fenvaTor.renderWidth;

        // zBuffer holds signed bytes, so depth compares and stores agree only for z in -128 to
        // 127.
        byte byteZ = (byte) z;

        int minY;
        // minY and maxY bound the visible rows relative to y, maxY exclusive, as is the clip
        // maximum.
        if (y >= fenvaTor.clipMinY) minY = 0; else minY = fenvaTor.clipMinY - y;
        int maxY;
        if (y < fenvaTor.clipMaxY - height) maxY = height; else maxY = fenvaTor.clipMaxY - y;
        int renderHeight = maxY - minY;
        if (renderHeight <= 0) return;

        int minX;
        if (x >= fenvaTor.clipMinX) minX = 0; else minX = fenvaTor.clipMinX - x;
        int maxX;
        if (x < fenvaTor.clipMaxX - width) maxX = width; else maxX = fenvaTor.clipMaxX - x;
        int renderWidth = maxX - minX;
        if (renderWidth <= 0) return;

        // 16.16 fixed-point image pixels per screen pixel. Example: imageWidth 32 drawn at width
        // 64 gives stepX 32768, so each image column fills two screen columns.
        int stepX = (imageWidth << 16) / width;
        int stepY = (imageHeight << 16) / height;

        int line = 0;
        // Maps each destination row to its image row; with stepY 32768 it reads 0, 0, 1, 1, 2 and
        // so on.
        int[] lineNumber = new int[height];
        for (int counter = 0; counter < height; counter++) {
            lineNumber[counter] = line >> 16;
            line += stepY;
        }

        // base is the 16.16 position in the flattened image (row * imageWidth + column), lastBase
        // the end of run point - 1, point the next run. The cursor only moves forward, so rows
        // must go top to bottom, which holds since lineNumber never decreases.
        int base = 0;
        int point = 0;
        int lastBase = lengthTable[point++] << 16;

        int[] globalColorTab;
        // A negative baseColor uses the palette as is; otherwise each color is multiplied by
        // anglePower, added to baseColor, divided by 16 and made opaque.
        if (baseColor >= 0) {
            globalColorTab = new int[numberOfColors];
            for (int counter = numberOfColors - 1; counter >= 0; counter--) {
            	
            	// Example: anglePower 16 with baseColor 0 multiplies and then divides by 16,
            	// leaving the color unchanged but opaque.
            	globalColorTab[counter] = (((colorData[counter] * anglePower + baseColor) >> 4) & 0x00ffffff) | 0xff000000 ;

            }
        } else globalColorTab = colorData;

        // At 1.0 or more image rows per screen row no two screen rows share an image row, so each
        // row is decoded and drawn alone.
        if (stepY >= 65536) {
            
            for (int counter = minY; counter < maxY; counter++) {

                // One before the first visible pixel of the row, since the draw loop increments
                // before writing.
                int FenvaTor_zBufferPoint = x + minX + (y + counter) * FenvaTor_renderWidth - 1;

                base = (lineNumber[counter] * imageWidth << 16) + minX * stepX;

                // advance the run decoder to the run containing the start of this row
                while (base >= lastBase) lastBase += lengthTable[point++] << 16;

                // Palette index of the run containing base.
                int lengthCounter = colorTable[point - 1];

                int counter2 = minX;
                while (counter2 < maxX) {

                    // Crossed into the next run, so its end and index are fetched.
                    if (base >= lastBase) {
                        lastBase += lengthTable[point] << 16;
                        lengthCounter = colorTable[point++];
                    }


                    if (lengthCounter == 0) {
                        // Index 0 is transparent: skip the columns whose positions lie in this
                        // run. Example: 2.5 pixels left (163840) at stepX 65536 gives 163840 /
                        // 65536 + 1 = 3 columns, landing half a pixel past the run end, so the
                        // drawing loop below does not run.
                        int distance = (lastBase - base) / stepX + 1;
                        counter2 += distance;
                        FenvaTor_zBufferPoint += distance;
                        base += distance * stepX;
                    }

                    int windowColor = globalColorTab[lengthCounter];

                    // Stops at the run end or the clip edge; counter2 is incremented only while
                    // the run has pixels left, because && short-circuits.
                    while (base < lastBase && counter2++ < maxX) {
                        FenvaTor_zBufferPoint++;
                        // Smaller depth wins, and an equal depth also overwrites.
                        if (FenvaTor_zBuffer[FenvaTor_zBufferPoint] >= z) {
                            FenvaTor_renderTable[FenvaTor_zBufferPoint] = windowColor;
                            FenvaTor_zBuffer[FenvaTor_zBufferPoint] = byteZ;
                        }
                        base += stepX;
                    }
                }
            }
            
        } else {
            // Magnified vertically: each pass decodes one image line once for a group of counter2
            // screen rows; counter moves past the whole group, which never reaches maxY.
            int counter = minY;
            do {

                int FenvaTor_zBufferPoint = x + minX + (y + counter) * FenvaTor_renderWidth - 1;
                base = (lineNumber[counter] * imageWidth << 16) + minX * stepX;

                // Example: lineNumber 0, 0, 1, 1 from row 0 gives a group of counter2 2 and leaves
                // counter at 2.
                int line2 = lineNumber[counter++];
                int counter2 = 1;

                // screen rows showing the same image line are drawn together
                while (counter < maxY && lineNumber[counter] == line2) {
                    counter2++;
                    counter++;
                }

                while (base >= lastBase) lastBase += lengthTable[point++] << 16;

                int lengthCounter = colorTable[point - 1];

                int counter3 = minX;

                // Groups of one and two rows have their own loops; larger groups write each column
                // down all counter2 rows.
                switch (counter2) {

                case 1:
                    while (counter3 < maxX) {

                        if (base >= lastBase) {
                            lastBase += lengthTable[point] << 16;
                            lengthCounter = colorTable[point++];
                        }

                        if (lengthCounter == 0) {
                            int delta = (lastBase - base) / stepX + 1;
                            counter3 += delta;
                            FenvaTor_zBufferPoint += delta;
                            base += delta * stepX;
                        }

                        int windowColor = globalColorTab[lengthCounter];

                        while (base < lastBase && counter3++ < maxX) {
                            FenvaTor_zBufferPoint++;
                            if (FenvaTor_zBuffer[FenvaTor_zBufferPoint] >= z) {
                                FenvaTor_renderTable[FenvaTor_zBufferPoint] = windowColor;
                                FenvaTor_zBuffer[FenvaTor_zBufferPoint] = byteZ;
                            }
                            base += stepX;
                        }
                    }
                    break;

                case 2:
                    // Same column one screen row down.
                    int FenvaTor_zBufferPoint2 = FenvaTor_zBufferPoint + FenvaTor_renderWidth;
                    while (counter3 < maxX) {

                        if (base >= lastBase) {
                            lastBase += lengthTable[point] << 16;
                            lengthCounter = colorTable[point++];
                        }

                        if (lengthCounter == 0) {
                            int delta = (lastBase - base) / stepX + 1;
                            counter3 += delta;
                            FenvaTor_zBufferPoint += delta;
                            FenvaTor_zBufferPoint2 += delta;
                            base += delta * stepX;
                        }

                        int windowColor = globalColorTab[lengthCounter];

                        while (base < lastBase && counter3++ < maxX) {
                            FenvaTor_zBufferPoint++;
                            if (FenvaTor_zBuffer[FenvaTor_zBufferPoint] >= z) {
                                FenvaTor_renderTable[FenvaTor_zBufferPoint] = windowColor;
                                FenvaTor_zBuffer[FenvaTor_zBufferPoint] = byteZ;
                            }
                            FenvaTor_zBufferPoint2++;
                            if (FenvaTor_zBuffer[FenvaTor_zBufferPoint2] >= z) {
                                FenvaTor_renderTable[FenvaTor_zBufferPoint2] = windowColor;
                                FenvaTor_zBuffer[FenvaTor_zBufferPoint2] = byteZ;
                            }
                            base += stepX;
                        }
                    }
                    break;

                default:
                    while (counter3 < maxX) {

                        if (base >= lastBase) {
                            lastBase += lengthTable[point] << 16;
                            lengthCounter = colorTable[point++];
                        }

                        if (lengthCounter == 0) {
                            int delta = (lastBase - base) / stepX + 1;
                            counter3 += delta;
                            FenvaTor_zBufferPoint += delta;
                            base += delta * stepX;
                        }

                        int windowColor = globalColorTab[lengthCounter];

                        while (base < lastBase && counter3++ < maxX) {
                            FenvaTor_zBufferPoint++;
                            int FenvaTor_zBufferPoint3 = FenvaTor_zBufferPoint;
                            // Writes the column's color into every row of the group, one
                            // renderWidth apart.
                            for (int counter4 = counter2; counter4 > 0; counter4--) {
                                if (FenvaTor_zBuffer[FenvaTor_zBufferPoint3] >= z) {
                                    FenvaTor_renderTable[FenvaTor_zBufferPoint3] = windowColor;
                                    FenvaTor_zBuffer[FenvaTor_zBufferPoint3] = byteZ;
                                }
                                FenvaTor_zBufferPoint3 += FenvaTor_renderWidth;
                            }
                            base += stepX;
                        }
                    }
                    break;
                }

            } while (counter < maxY);
        }
    }

    /**
     * Same as draw3D but mirrored left to right: image column c lands on screen column x + width -
     * 1 - c, so each row pointer starts at the right and moves left.
     */
    public void drawSymmetry3D(FenvaTor fenvaTor, int x, int y, int width, int height, int z, int baseColor, int anglePower) throws Exception {

        int[] FenvaTor_renderTable = fenvaTor.renderTable;
        byte[] FenvaTor_zBuffer = fenvaTor.zBuffer;
        int FenvaTor_renderWidth = fenvaTor.renderWidth;

        byte byteZ = (byte) z;

        int minY;
        if (y >= fenvaTor.clipMinY) minY = 0; else minY = fenvaTor.clipMinY - y;
        int maxY;
        if (y < fenvaTor.clipMaxY - height) maxY = height; else maxY = fenvaTor.clipMaxY - y;
        int renderHeight = maxY - minY;
        if (renderHeight <= 0) return;

        int minX;
        if (x >= fenvaTor.clipMinX) minX = 0; else minX = fenvaTor.clipMinX - x;
        int maxX;
        if (x < fenvaTor.clipMaxX - width) maxX = width; else maxX = fenvaTor.clipMaxX - x;
        int renderWidth = maxX - minX;
        if (renderWidth <= 0) return;

        int stepX = (imageWidth << 16) / width;
        int stepY = (imageHeight << 16) / height;

        int line = 0;
        int[] lineNumber = new int[height];
        for (int counter = 0; counter < height; counter++) {
            lineNumber[counter] = line >> 16;
            line += stepY;
        }

        int base = 0;
        int point = 0;
        int lastBase = lengthTable[point++] << 16;

        int[] globalColorTab;
        if (baseColor >= 0) {
            globalColorTab = new int[numberOfColors];
            for (int counter = numberOfColors - 1; counter >= 0; counter--) {
            	
            	globalColorTab[counter] = (((colorData[counter] * anglePower + baseColor) >> 4) & 0x00ffffff) | 0xff000000 ;
            	 
            }
        } else globalColorTab = colorData;

        int FenvaTor_zBufferPoint, FenvaTor_zBufferPoint2 = 0, FenvaTor_zBufferPoint3;

        // mirror the visible column range into image columns
        minX = width - maxX;
        // Example: width 10 with the last 3 screen columns clipped gives maxX 7; mirrored, minX
        // becomes 3 and maxX 10, the image columns landing on the 7 visible screen columns.
        maxX = minX + renderWidth;

        if (stepY >= 65536) {

            for (int counter = minY; counter < maxY; counter++) {

                // One past the screen column of image column minX, since the loop decrements
                // before writing.
                FenvaTor_zBufferPoint = x + width - minX + (y + counter) * FenvaTor_renderWidth;

                base = (lineNumber[counter] * imageWidth << 16) + minX * stepX;

                // advance the run decoder to the run containing the start of this row
                while (base >= lastBase) lastBase += lengthTable[point++] << 16;

                int lengthCounter = colorTable[point - 1];

                int counter2 = minX;
                while (counter2 < maxX) {

                    if (base >= lastBase) {
                        lastBase += lengthTable[point] << 16;
                        lengthCounter = colorTable[point++];
                    }


                    if (lengthCounter == 0) {
                        int distance = (lastBase - base) / stepX + 1;
                        counter2 += distance;
                        // Moving left, so the skipped columns are subtracted.
                        FenvaTor_zBufferPoint -= distance;
                        base += distance * stepX;
                    }

                    int windowColor = globalColorTab[lengthCounter];

                    while (base < lastBase && counter2++ < maxX) {
                        FenvaTor_zBufferPoint--;
                        if (FenvaTor_zBuffer[FenvaTor_zBufferPoint] >= z) {
                            FenvaTor_renderTable[FenvaTor_zBufferPoint] = windowColor;
                            FenvaTor_zBuffer[FenvaTor_zBufferPoint] = byteZ;
                        }
                        base += stepX;
                    }
                }
            }
        } else {

            int counter = minY;
            do {

                FenvaTor_zBufferPoint = x + width - minX + (y + counter) * FenvaTor_renderWidth;

                base = (lineNumber[counter] * imageWidth << 16) + minX * stepX;

                int line2 = lineNumber[counter++];
                int counter2 = 1;

                // screen rows showing the same image line are drawn together
                while (counter < maxY && lineNumber[counter] == line2) {
                    counter2++;
                    counter++;
                }

                while (base >= lastBase) lastBase += lengthTable[point++] << 16;

                int lengthCounter = colorTable[point - 1];

                int counter3 = minX;

                switch (counter2) {

                case 1:
                    while (counter3 < maxX) {

                        if (base >= lastBase) {
                            lastBase += lengthTable[point] << 16;
                            lengthCounter = colorTable[point++];
                        }

                        if (lengthCounter == 0) {
                            int delta = (lastBase - base) / stepX + 1;
                            counter3 += delta;
                            FenvaTor_zBufferPoint -= delta;
                            base += delta * stepX;
                        }

                        int windowColor = globalColorTab[lengthCounter];

                        while (base < lastBase && counter3++ < maxX) {
                            FenvaTor_zBufferPoint--;
                            if (FenvaTor_zBuffer[FenvaTor_zBufferPoint] >= z) {
                                FenvaTor_renderTable[FenvaTor_zBufferPoint] = windowColor;
                                FenvaTor_zBuffer[FenvaTor_zBufferPoint] = byteZ;
                            }
                            base += stepX;
                        }
                    }
                    break;

                case 2:
                    // Same column one row down, moving left in step with the first pointer.
                    FenvaTor_zBufferPoint2 = FenvaTor_zBufferPoint + FenvaTor_renderWidth;

                    while (counter3 < maxX) {

                        if (base >= lastBase) {
                            lastBase += lengthTable[point] << 16;
                            lengthCounter = colorTable[point++];
                        }

                        if (lengthCounter == 0) {
                            int delta = (lastBase - base) / stepX + 1;
                            counter3 += delta;
                            FenvaTor_zBufferPoint -= delta;
                            FenvaTor_zBufferPoint2 -= delta;
                            base += delta * stepX;
                        }

                        int windowColor = globalColorTab[lengthCounter];

                        while (base < lastBase && counter3++ < maxX) {
                            FenvaTor_zBufferPoint--;
                            if (FenvaTor_zBuffer[FenvaTor_zBufferPoint] >= z) {
                                FenvaTor_renderTable[FenvaTor_zBufferPoint] = windowColor;
                                FenvaTor_zBuffer[FenvaTor_zBufferPoint] = byteZ;
                            }
                            FenvaTor_zBufferPoint2--;
                            if (FenvaTor_zBuffer[FenvaTor_zBufferPoint2] >= z) {
                                FenvaTor_renderTable[FenvaTor_zBufferPoint2] = windowColor;
                                FenvaTor_zBuffer[FenvaTor_zBufferPoint2] = byteZ;
                            }
                            base += stepX;
                        }
                    }
                    break;

                default:
                    while (counter3 < maxX) {

                        if (base >= lastBase) {
                            lastBase += lengthTable[point] << 16;
                            lengthCounter = colorTable[point++];
                        }

                        if (lengthCounter == 0) {
                            int delta = (lastBase - base) / stepX + 1;
                            counter3 += delta;
                            FenvaTor_zBufferPoint -= delta;
                            base += delta * stepX;
                        }

                        int windowColor = globalColorTab[lengthCounter];

                        while (base < lastBase && counter3++ < maxX) {
                            FenvaTor_zBufferPoint--;
                            // Writes the column's color into every row of the group, one
                            // renderWidth apart.
                            FenvaTor_zBufferPoint3 = FenvaTor_zBufferPoint;
                            for (int counter4 = counter2; counter4 > 0; counter4--) {
                                if (FenvaTor_zBuffer[FenvaTor_zBufferPoint3] >= z) {
                                    FenvaTor_renderTable[FenvaTor_zBufferPoint3] = windowColor;
                                    FenvaTor_zBuffer[FenvaTor_zBufferPoint3] = byteZ;
                                }
                                FenvaTor_zBufferPoint3 += FenvaTor_renderWidth;
                            }
                            base += stepX;
                        }
                    }
                    break;
                }

            } while (counter < maxY);
        }
    }

    // anchor bits as in javax.microedition.lcdui.Graphics
    protected int anchorX(int anchor, int x, int width) {

        // Horizontal center takes priority over right; otherwise x is already the left edge.
        // Example: x 100, width 40, anchor 1 gives 80.
        if ((anchor & 1) != 0) return x - (width >> 1);
        else if ((anchor & 8) != 0) return x - width;

        return x;
    }

    protected int anchorY(int anchor, int y, int height) {

        // Vertical center takes priority over bottom; otherwise y is already the top edge.
        // Example: y 50, height 20, anchor 0x20 gives 30.
        if ((anchor & 2) != 0) return y - (height >> 1);
        else if ((anchor & 0x20) != 0) return y - height;

        return y;
    }

}

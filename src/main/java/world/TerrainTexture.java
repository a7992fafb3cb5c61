/*
 * Generates a square texture of colour indices by midpoint displacement and serves colours from
 * it. The constructor fills textureTable, which holds one byte array per texture tile, and wraps
 * neighbour lookups at the texture edge. returnTextureTable and setCurrentTile pick a tile using
 * wrapped tile coordinates. setCurrentTile has to be called before getColor, because getColor maps
 * the chosen tile's indices through baseColors.
 */
package world;

import root.Util;

public class TerrainTexture {

    public int textureWidth; //rozmiar textury w pikselach
    public int textureHeight; //rozmiar textury w pikselach

    public int textureWidthInTiles; //rozmiar textury w tile'ach
    /**
     * Tile coordinates are ANDed with this mask, so the wrap in returnTextureTable and
     * setCurrentTile relies on textureWidthInTiles being a power of two.
     */
    public int textureWidthInTilesMask;

    public int tileWidth; //szerokosc tile'a w pikselach
    public int tileWidthMask;
    /**
     * returnTile shifts by this value instead of dividing by tileWidth, so tileWidth is expected
     * to be a power of two.
     */
    public int tileWidthLog;

    public byte[][] textureTable; //indeksy kolorow z baseColors
    public int numberOfColors;
    public int[] baseColors;

    /**
     * This is the tile chosen by setCurrentTile. Both getColor overloads index into it with a
     * row-major pixel offset.
     */
    public byte[] textureTableTemp;

    public TerrainTexture(int tilesInLine, int tileWidth, int numberOfColors, int[] colorsTable) {
        this.numberOfColors = numberOfColors;
        baseColors = colorsTable;
        this.textureWidthInTiles = tilesInLine;
        this.textureWidthInTilesMask = tilesInLine - 1;

        this.textureWidth = tilesInLine * tileWidth;
        this.textureHeight = textureWidth;

        this.tileWidth = tileWidth;
        tileWidthMask = tileWidth - 1;

        this.tileWidthLog = math.Math.log(tileWidth);

        int textureWidthSqr = textureWidth * textureWidth;
        int textureWidthDiv2 = textureWidth >> 1;
        int textureWidthMask = textureWidth - 1;
        int textureWidthSqrMask = textureWidthSqr - 1;

        //alokacja tabeli bitmap
        this.textureTable = new byte[textureWidthInTiles * textureWidthInTiles][tileWidth * tileWidth];

        //ustawienie 4 losowo wygenerowanych	wartosci
        textureTable[returnTile(0, 0)][0] = (byte) Util.random(numberOfColors);
        textureTable[returnTile(textureWidthDiv2, 0)][0] = (byte) Util.random(numberOfColors);
        textureTable[returnTile(0, textureWidthDiv2)][0] = (byte) Util.random(numberOfColors);
        textureTable[returnTile(textureWidthDiv2, textureWidthDiv2)][0] = (byte) Util.random(numberOfColors);

        // delta is the spacing between samples that are already known, and it is halved after each
        // pass until it drops below 2. For example, a 64-pixel texture runs passes at 32, 16, 8, 4
        // and 2.
        int delta = textureWidth >> 1;
        int deltaDiv2 = delta >> 1;
        // The random amplitude starts at half the colour count and becomes two thirds of its value
        // after each pass, using integer division: 8, 5, 3, 2, 1, 0.
        int randomValue = numberOfColors >> 1;
        int value;
        int x, y;

        while (delta >= 2) {

            // This pass fills the horizontal midpoints on rows that are already sampled, averaging
            // the known left and right samples. The right neighbour wraps to column 0 through
            // textureWidthMask.
            for (y = 0; y < textureWidth; y += delta) {
                for (x = deltaDiv2; x < textureWidth; x += delta) {
                    value = returnValue(x - deltaDiv2, y) + returnValue(x + deltaDiv2 & textureWidthMask, y) >> 1;
                    value += Util.randomWithMinus(randomValue);
                    // Values outside the range are reflected back rather than clamped. With 8
                    // colours, -3 becomes 3 and 9 becomes 16 - 9 - 1 = 6.
                    if (value < 0) {
                        value = -value;
                    }
                    if (value >= numberOfColors) {
                        value = (numberOfColors << 1) - value - 1;
                    }
                    textureTable[returnTile(x, y)][returnIndexInTile(x, y)] = (byte) value;
                }
            }

            // This pass fills the rows halfway between sampled rows, at every deltaDiv2 column. It
            // averages the samples above and below, and the lower one wraps to row 0.
            for (y = deltaDiv2; y < textureWidth; y += delta) {
                for (x = 0; x < textureWidth; x += deltaDiv2) {
                    value = returnValue(x, y - deltaDiv2) + returnValue(x, y + deltaDiv2 & textureWidthMask) >> 1;
                    value += Util.randomWithMinus(randomValue);
                    if (value < 0) {
                        value = -value;
                    }
                    if (value >= numberOfColors) {
                        value = (numberOfColors << 1) - value - 1;
                    }
                    textureTable[returnTile(x, y)][returnIndexInTile(x, y)] = (byte) value;
                }
            }

            delta >>= 1;
            deltaDiv2 >>= 1;
            randomValue = randomValue * 2 / 3;

        }
    }

    /**
     * Both tile coordinates are wrapped with the mask, so any integer tile position lands on the
     * repeating texture.
     */
    public byte[] returnTextureTable(int tileX, int tileY) {
        return textureTable[((tileX & textureWidthInTilesMask) + (tileY & textureWidthInTilesMask) * textureWidthInTiles)];
    }

    /**
     * Returns the index of the texture tile that holds pixel (x, y), counting tiles in row-major
     * order.
     */
    private int returnTile(int x, int y) {
        return (x >> tileWidthLog) + (y >> tileWidthLog) * textureWidthInTiles;
    }

    /**
     * Returns the row-major offset of pixel (x, y) inside its own tile.
     */
    private int returnIndexInTile(int x, int y) {
        return (x & tileWidthMask) + (y & tileWidthMask) * tileWidth;
    }

    private byte returnValue(int x, int y) {
        return textureTable[returnTile(x, y)][returnIndexInTile(x, y)];
    }

    /**
     * This has to run before getColor. It uses the same wrapping as returnTextureTable.
     */
    public void setCurrentTile(int tileX, int tileY) {
        textureTableTemp = textureTable[((tileX & textureWidthInTilesMask) + (tileY & textureWidthInTilesMask) * textureWidthInTiles)];
    }

    /**
     * pointer is a row-major offset inside the current tile, and the stored byte is an index into
     * baseColors.
     */
    public int getColor(int pointer) {
        return baseColors[textureTableTemp[pointer]];
    }

    public int getColor(int pointer, int height) {
        return baseColors[textureTableTemp[pointer]];
    }

    public void calculateColors(int sunAngle, int sunColor, int ambientColor) {

    }
}

/*
 * Loads a run-length-encoded height map from a resource, then answers height queries over it. The
 * constructor decodes heights with waterLevel subtracted (floored at zero) and then builds
 * central-difference slope tables. returnHeight reads a pregenerated Tile when the cell lies in
 * the local window set by setLocalTiles and setLocalCenter; otherwise it interpolates bilinearly
 * between the four corner heights. createTile builds per-point heights for one cell from the
 * corner heights and slopes. It reuses Tiles that removeTile has put into a bounded free pool.
 */
package world;

import java.io.DataInputStream;

import root.Util;

public class TerrainTileMap {

    public byte mapLevels; // number of height planes in map
    public byte[] terrainHeight;
    public int mapWidth;
    public int mapHeight;  // mapWidth x mapHeight are measured by the number of tiles per axis (x, y)

    public int mapHeightMask, mapWidthMask; // mask used for map bounds
    public int mapSize; // mapWidth * mapHeight
    public int tileWidth; // tile width in height planes

    /**
     * This shift stands in for multiplying or dividing by tileWidth in every coordinate
     * conversion.
     */
    public int tileWidthLog;
    public int tileWidthSqr;
    public int tileWidthMask; // tile width minus one used for bit masking

    /**
     * Shift that turns coordinates with 65536 units per map cell into point coordinates, as used
     * by returnHeightTile16.
     */
    int tileWidthLogM16;
    int tileWidthDiv2;
    int tileWidthLogMinus1;

    private Tile[] localTiles; // pre-generated tiles around the local center
    int localX;
    int localY;
    int localWidth;
    int localWidthDiv2;
    int localSize;
    int localSizeDiv2;

    /**
     * Per-cell slopes filled by createDeltaTable and scaled into fixed point by createTile.
     */
    public byte[] terrainDeltaY;
    public byte[] terrainDeltaX;

    /**
     * Subtracted from every decoded height, so a stored height of 0 marks ground at or below this
     * level.
     */
    public int waterLevel;

    TerrainTexture waterTexture;
    TerrainTexture terrainTexture;
    int textureWidth;
    int textureTilesMask;

    public TerrainTileMap(String mapFile, int waterLevel, int tileWidth, boolean loadStaticObjectTable) throws Exception {
        this.waterLevel = waterLevel;
        this.tileWidth = tileWidth;
        this.tileWidthSqr = tileWidth * tileWidth;
        this.tileWidthLog = math.Math.log(tileWidth);
        this.tileWidthMask = tileWidth - 1;
        this.tileWidthLogM16 = 16 - tileWidthLog;
        this.tileWidthDiv2 = tileWidth >> 1;
        this.tileWidthLogMinus1 = tileWidthLog - 1;
        // The header holds the width and height as shorts and one shift byte, followed by two
        // lengths as ints and then the two byte blocks.
        DataInputStream dis = new DataInputStream(getClass().getResourceAsStream(mapFile));
        this.mapWidth = dis.readShort();
        this.mapHeight = dis.readShort();

        int liczbaBitowPrzesuniecia = dis.readByte();
        // The shift byte fixes how each data byte is split. Shift 2 gives a 3-bit run-length field
        // over a 5-bit height field, with heightMask 0x1F, lengthMask 0xE0 and lengthAdd 8.
        int lengthBits = liczbaBitowPrzesuniecia + 1;
        int heightBits = 8 - lengthBits;
        int heightMask = (1 << heightBits) - 1;
        int lengthMask = ((1 << lengthBits) - 1) << heightBits;
        int lengthAdd = 1 << lengthBits;

        this.mapSize = mapWidth * mapHeight;
        this.mapWidthMask = mapWidth - 1;
        this.mapHeightMask = mapHeight - 1;

        //number of tiles in height map must be powers of two
        if (tileWidthLog <= 0 || math.Math.log(mapWidth) <= 4 || math.Math.log(mapHeight) <= 4) {
            throw new IllegalArgumentException("non logarithm value");
        }

        terrainHeight = new byte[mapSize];

        int dlugoscZapisuPowtorzenia = dis.readInt();
        int dlugoscZapisu = dis.readInt();

        byte[] powtorzeniaWysokosc = new byte[dlugoscZapisuPowtorzenia];
        byte[] daneWysokosc = new byte[dlugoscZapisu];
        int doOdczytu = dlugoscZapisuPowtorzenia;
        int odczytano = 0;
        // read may return fewer bytes than asked for, so reading repeats until the block is full.
        while (doOdczytu > 0) {
            odczytano = dis.read(powtorzeniaWysokosc, dlugoscZapisuPowtorzenia - doOdczytu, doOdczytu);
            doOdczytu -= odczytano;
        }

        doOdczytu = dlugoscZapisu;
        while (doOdczytu > 0) {
            odczytano = dis.read(daneWysokosc, dlugoscZapisu - doOdczytu, doOdczytu);
            doOdczytu -= odczytano;
        }

        int index = 0;
        int temp;
        int powtorzenia = 0;
        int pol = 0;
        int wysokoscDolna = 10;
        int przedzialLosowania = 128 - waterLevel - wysokoscDolna;

        // dekodowanie RLE: dlugosc powtorzenia w gornych bitach albo w osobnej tablicy
        for (int i = 0; i < dlugoscZapisu; i++) {
            temp = daneWysokosc[i];
            // A nonzero upper field is an inline run length. Otherwise the length comes from the
            // separate repeat table, whose entries are consumed in order.
            if ((temp & lengthMask) != 0) {
                // The data byte is sign-extended, so the shift can give a negative value that
                // lengthAdd corrects. For 0xA3 with 5 height bits, the shift gives -3, then -3 + 8
                // = 5, and the masked height is 3.
                powtorzenia = (byte) (temp >> heightBits);
                if (powtorzenia < 0) {
                    powtorzenia = (byte) (lengthAdd + powtorzenia);
                }
                temp &= heightMask;
            } else {
                powtorzenia = powtorzeniaWysokosc[pol++];
            }
            // The stored height is scaled back up by the shift before waterLevel is removed. For
            // example, 3 << 2 gives 12.
            temp <<= liczbaBitowPrzesuniecia;
            temp -= waterLevel; // temp is Z height
            if (temp < 0) {
                temp = 0;
            }
            for (int j = 0; j < powtorzenia; j++) {
                terrainHeight[index++] = (byte) temp;
            }
        }

        dis.close();
        createDeltaTable();
    }

    public void createDeltaTable() {
        terrainDeltaX = new byte[mapSize];
        terrainDeltaY = new byte[mapSize];
        int pointer;
        // Only interior cells get slopes, so the border rows and columns stay 0. Each slope is
        // half the difference between the two neighbours: heights 40 on the left and 20 on the
        // right give (40 - 20) >> 1 = 10.
        for (int y = 1; y < mapHeightMask; y++) {
            pointer = y * mapWidth + 1;
            for (int x = 1; x < mapWidthMask; x++, pointer++) {
                terrainDeltaX[pointer] = (byte) (terrainHeight[pointer - 1] - terrainHeight[pointer + 1] >> 1);
                terrainDeltaY[pointer] = (byte) (terrainHeight[pointer - mapWidth] - terrainHeight[pointer + mapWidth] >> 1);
            }
        }
    }

    /**
     * The input coordinates have one map cell per 65536 units. With tileWidth 16 the shift is 12,
     * so 65536 becomes 16 points, which is one cell.
     */
    public int returnHeightTile16(int xTile16, int yTile16) {
        return returnHeight(xTile16 >> tileWidthLogM16, yTile16 >> tileWidthLogM16);
    }

    /**
     * Returns interpolated height of any point in world coordinates (x,y)
     *
     * @param xPoints
     * @param yPoints
     * @return height
     */
    public int returnHeight(int xPoints, int yPoints) {
        int tileX = xPoints >> tileWidthLog;
        int tileY = yPoints >> tileWidthLog;
        // Cells in the outer ring of the map fail this test as well, so they also return 128.
        if (tileX < mapWidth - 1 && tileY < mapHeight - 1 && tileX > 0 && tileY > 0) { //if coordinates of point are out of map boundaries return default height (this is placeholder for map edge)
            int xTile = xPoints & tileWidthMask;
            int yTile = yPoints & tileWidthMask;
            int localIndex;
            int deltaX = tileX - localX;
            Tile tile = null;

            if (localTiles != null && (deltaX > -localWidthDiv2 && deltaX < localWidthDiv2)) { //if tile is close to center get it from pregenerated table if it exist
                // The window centre sits at localSizeDiv2. Limiting deltaX to less than half the
                // width keeps the column from wrapping into a neighbouring row, and the range
                // check bounds the row.
                localIndex = localSizeDiv2 + deltaX + localWidth * (tileY - localY);
                if (localIndex >= 0 && localIndex < localSize) {
                    tile = localTiles[localIndex];
                }
            }//tile co wybralo z tabelki jest null
            if (tile == null) {
                int tileXPlus = tileX + 1 & mapWidthMask;
                int tileYPlus = tileY + 1 & mapHeightMask;

                int height1 = terrainHeight[tileX + tileY * mapWidth]; // get corner
                int height2 = terrainHeight[tileXPlus + tileY * mapWidth];
                int height3 = terrainHeight[tileX + tileYPlus * mapWidth];
                int height4 = terrainHeight[tileXPlus + tileYPlus * mapWidth];
                int wsp1 = xTile;
                int wsp2 = yTile;

                // The four corner weights add up to tileWidth squared, which the shift divides
                // back out. With tileWidth 16, corners 10, 20, 10, 20, xTile 8 and yTile 0, the
                // result is (80 + 160) * 16 = 3840 >> 8 = 15.
                int height = (height1 * (tileWidth - wsp1) + height2 * wsp1) * (tileWidth - wsp2) + (height3 * (tileWidth - wsp1) + height4 * wsp1) * wsp2;
                return height >> 2 * tileWidthLog;
            } else {
                // if tile exists get height from its table
                return tile.returnHeight(xTile + (yTile << tileWidthLog));
            }
        } else {
            return 128;
        }
    }

    /**
     * width is the side of a square window of Tiles laid out row-major, so localTiles needs at
     * least width * width entries.
     */
    public void setLocalTiles(Tile[] localTiles, int width) {
        this.localTiles = localTiles;
        this.localWidth = width;
        this.localWidthDiv2 = localWidth >> 1;
        this.localSize = width * width;
        this.localSizeDiv2 = localSize >> 1;
    }

    public void setLocalCenter(int x, int y) {
        this.localX = x;
        this.localY = y;
    }

    /**
     * The offsets here run from the tile to the centre, giving index = localSizeDiv2 + (localX -
     * x) + localWidth * (localY - y). The method returns null when there is no table or the
     * position is outside the window.
     */
    public Tile returnTile(int x, int y) {
        Tile tile = null;
        int localIndex;
        int deltaX = localX - x;
        if (localTiles != null && (deltaX > -localWidthDiv2 && deltaX < localWidthDiv2)) {
            localIndex = localSizeDiv2 + deltaX + localWidth * (localY - y);
            if (localIndex >= 0 && localIndex < localSize) {
                tile = localTiles[localIndex];
            }
        }
        return tile;
    }

    public void setTexture(TerrainTexture terrainTexture, TerrainTexture waterTexture) throws Exception {
        this.terrainTexture = terrainTexture;
        this.waterTexture = waterTexture;
        this.textureWidth = terrainTexture.textureWidth;
        // This is the number of map cells across the texture, minus one. A 64-point texture with
        // tileWidth 16 gives 3.
        textureTilesMask = (textureWidth / tileWidth) - 1;
        if (waterTexture == null) {
            return;
        }
    }
    private int freeTilesTableSize = 50;
    private Tile[] freeTilesTable = new Tile[freeTilesTableSize];
    private int currentFreeTile = 0;

    /**
     * The pool keeps at most freeTilesTableSize Tiles. A pooled Tile keeps its height array so
     * that createTile can refill it without allocating.
     */
    public void removeTile(Tile tile) {
        if (currentFreeTile >= freeTilesTableSize) {
            tile.terrainHeight = null;
            tile = null; // remove tile
            return;
        }
        tile.rozklad = null; // tylko to jeszcze zeby garbage collector szybciej usunal
        freeTilesTable[currentFreeTile++] = tile;
    }

    /**
     * The cell coordinates wrap, and so do the neighbour corners at +1, so a cell on the last
     * column or row uses the first column or row for those corners.
     */
    public Tile createTile(int tileX, int tileY) {
        tileX &= mapWidthMask;
        tileY &= mapHeightMask;
        Tile tile;
        byte[] heightTable;
        if (currentFreeTile == 0) {
            heightTable = new byte[tileWidthSqr];
            tile = new Tile(heightTable, tileWidthLog);
        } else {
            tile = freeTilesTable[--currentFreeTile];
            heightTable = tile.terrainHeight;
        }
        int x;
        int y;
        int p1 = tileX + tileY * mapWidth;
        int p2 = (tileX + 1 & mapWidthMask) + tileY * mapWidth;
        int p3 = tileX + (tileY + 1 & mapHeightMask) * mapWidth;
        int p4 = (tileX + 1 & mapWidthMask) + (tileY + 1 & mapHeightMask) * mapWidth;
        // Slopes are shifted into 16.16 fixed point per point. A per-cell slope shifted by 16 -
        // tileWidthLog equals the slope times 65536 divided by tileWidth.
        int power = 16 - tileWidthLog;

        int height1 = terrainHeight[p1];
        int height2 = terrainHeight[p2];
        int height3 = terrainHeight[p3];
        int height4 = terrainHeight[p4];

        int deltaX1 = terrainDeltaX[p1] << power;
        int deltaX2 = terrainDeltaX[p2] << power;
        int deltaX3 = terrainDeltaX[p3] << power;
        int deltaX4 = terrainDeltaX[p4] << power;
        int deltaY1 = terrainDeltaY[p1] << power;
        int deltaY2 = terrainDeltaY[p2] << power;
        int deltaY3 = terrainDeltaY[p3] << power;
        int deltaY4 = terrainDeltaY[p4] << power;

        // prawa krawedz tile'a
        int deltaSrodkaPrawaY = (height2 - height4 << power + 1) - (deltaY2 + deltaY4 >> 1);
        // These are the slope changes per row across each half of the edge, which spans tileWidth
        // / 2 rows; with tileWidth 16 that is a division by 8.
        int intervalDeltaDolPrawa = deltaSrodkaPrawaY - deltaY4 >> tileWidthLogMinus1;
        int intervalDeltaGoraPrawa = deltaY2 - deltaSrodkaPrawaY >> tileWidthLogMinus1;
        int deltaPrawaY = deltaY4;
        int heightP = height4 << 16;

        // lewa krawedz tile'a
        int deltaSrodkaLewaY = (height1 - height3 << power + 1) - (deltaY1 + deltaY3 >> 1);
        int intervalDeltaDolLewa = deltaSrodkaLewaY - deltaY3 >> tileWidthLogMinus1;
        int intervalDeltaGoraLewa = deltaY1 - deltaSrodkaLewaY >> tileWidthLogMinus1;
        int deltaLewaY = deltaY3;
        int heightL = height3 << 16;

        // The table is filled backwards from its last element. Each row starts at the right edge
        // value heightP and walks left.
        int pointer = tileWidthSqr - 1;
        int deltaSrodka, intervalDeltaLewa, intervalDeltaPrawa, intervalValueTemp, height;
        // o ile zmieniaja sie delty z wiersza na wiersz
        int deltaPrawaChange = deltaX2 - deltaX4 >> tileWidthLog;
        int deltaLewaChange = deltaX1 - deltaX3 >> tileWidthLog;
        int deltaPrawa = deltaX4;
        int deltaLewa = deltaX3;
        int t;
        for (y = tileWidth - 1; y >= tileWidthDiv2; y--) {
            // Within a row, the same midpoint-slope scheme carries the height from heightP to
            // heightL. The first half of the row uses intervalDeltaLewa and the second half uses
            // intervalDeltaPrawa.
            deltaSrodka = (heightL - heightP >> tileWidthLogMinus1) - (deltaPrawa + deltaLewa >> 1);
            intervalDeltaLewa = deltaSrodka - deltaPrawa >> tileWidthLogMinus1;
            intervalDeltaPrawa = deltaLewa - deltaSrodka >> tileWidthLogMinus1;
            intervalValueTemp = deltaPrawa;
            height = heightP;
            for (x = tileWidth - 1; x >= tileWidthDiv2; x--) {
                // The upper 16 bits of the 16.16 height give the stored integer height.
                heightTable[pointer] = (byte) (height >> 16);
                height += intervalValueTemp;
                pointer--;
                intervalValueTemp += intervalDeltaLewa;
            }
            while (x >= 0) {
                heightTable[pointer] = (byte) (height >> 16);
                height += intervalValueTemp;
                pointer--;
                intervalValueTemp += intervalDeltaPrawa;
                x--;
            }
            //po obliczeniu wysokosci obu czesci wiersza przechodzimy do nastepnego
            //linijki zmieniamy wartosci lewej i prawej delty
            deltaLewa += deltaLewaChange;
            deltaPrawa += deltaPrawaChange;

            heightP += deltaPrawaY; //heightP onaczaja pierwsze wartosci wiersza lewej czesci(L) i prawej(P)
            heightL += deltaLewaY;
            deltaPrawaY += intervalDeltaDolPrawa;
            deltaLewaY += intervalDeltaDolLewa; 	//interval zmiany delty
        }
        // The remaining rows use the slope steps for the other half of the edge.
        while (y >= 0) {
            deltaSrodka = (heightL - heightP >> tileWidthLogMinus1) - (deltaPrawa + deltaLewa >> 1);
            intervalDeltaLewa = deltaSrodka - deltaPrawa >> tileWidthLogMinus1;
            intervalDeltaPrawa = deltaLewa - deltaSrodka >> tileWidthLogMinus1;
            intervalValueTemp = deltaPrawa;
            height = heightP;
            for (x = tileWidth - 1; x >= tileWidthDiv2; x--) {
                heightTable[pointer] = (byte) (height >> 16);
                height += intervalValueTemp;
                pointer--;
                intervalValueTemp += intervalDeltaLewa;
            }
            while (x >= 0) {
                heightTable[pointer] = (byte) (height >> 16);
                height += intervalValueTemp;
                pointer--;
                intervalValueTemp += intervalDeltaPrawa;
                x--;
            }
            deltaLewa += deltaLewaChange;
            deltaPrawa += deltaPrawaChange;
            heightP += deltaPrawaY;
            heightL += deltaLewaY;
            deltaPrawaY += intervalDeltaGoraPrawa;
            deltaLewaY += intervalDeltaGoraLewa;
            y--;
        }

        //losowanie rozkladu bitmapy
        t = Util.random(20);
        // A zero corner means that corner was at or below waterLevel. Such tiles always get
        // pattern 0, and values of 6 or more are also changed to 0 before the lookup in
        // MenadzerRozkladow.
        if (height1 == 0 || height2 == 0 || height3 == 0 || height4 == 0) {
            t = 0;
        }
        if (t >= 6) {
            t = 0;
        }
        tile.rozklad = new Rozklad(tile, MenadzerRozkladow.zwrocRozklad(t));
        return tile;
    }
}

package world;

/**
 * One tile's full-resolution height grid, stored row-major with rows tileWidth wide.
 */
public class Tile {

    int tileWidthLog;
    int tileType;
    public Rozklad rozklad;

    byte[] terrainHeight;

    public Tile(byte[] terrainHeight, int tileWidthLog) {
        this.terrainHeight = terrainHeight;
        this.tileWidthLog = tileWidthLog;
    }

    /**
     * Index is x + y * tileWidth, as built by TerrainTileMap.
     */
    public int returnHeight(int index) {  //gets non interpolated height in given point within this tile
        return terrainHeight[index];
    }

    public int returnHeight(int x, int y) {     //gets non interpolated height in given point within this tile
        return terrainHeight[x + (y << tileWidthLog)];
    }

}

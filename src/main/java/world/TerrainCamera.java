package world;

import fenvaTor.FenvaTor;

import root.Util;

public class TerrainCamera {
  //aktualne pozycje kamery
  int cameraX, cameraY, cameraXPoints, cameraYPoints, cameraXTile, cameraYTile, cameraHeight, angle, angleLeft,
      pitch, roll,
  //wspolrzedne kresli wysrodkowanej
      wspXLeft, wspYLeft, wspXRight, wspYRight, wspXInterval, wspYInterval,
  //dane o kamerze
      renderWidth, renderWidthDiv2, renderWidth3Div2, renderHeight, widthAngle, heightAngle,
  //poziom horyzontu
      horizontLevel,
  //pomocniczy czynnik pouwalajacy proste perspektywiczne przesuwanie horyzontu
      realHorizontLevel, addToHorizontLevel;
  //dane o dlugosci rysowania
  public int maxSlice;
  int maxSliceSection[], numberOfSections, firstSlice = 3, sliceInterval, heightFactor;
  //tabele prywatne
  private short[] renderMinHeight, renderMaxHeight;
  private byte[] colorFactorSlice;
  private int[] targetColorSlice;
  int targetColor;
  private int[] additionHeightRay,
      //przeliczenie wysokosci z mapy na wysokosc na ekranie
      heightFactorSlice, heightToScreen;
  public int[] sliceRayFactor;
  //mapa
  FenvaTor fenvaTor;
  TerrainTileMap map;
  Sky sky;
  private Tile localTilesMap[];
  private int localTilesMapWidth, localTilesMapWidthDiv2, localTilesMapSize, cameraTile;
  int tileWidth, tileWidthLog, tileWidthLogM16, mapWidth, mapHeight;

  //czasy tworzenia terenu i obiektow w ms
  public int createViewTime, createObjectTime;

  //zakres kafli widocznych przez kamere
  int kafelMinX, kafelMinY, kafelMaxX, kafelMaxY;
  int liczbaKafliX, liczbaKafliY;

  public TerrainCamera(TerrainTileMap map, Sky sky) {
    this.sky = sky;
    this.map = map;
    tileWidth = map.tileWidth;
    tileWidthLog = map.tileWidthLog;
    tileWidthLogM16 = 16 - tileWidthLog;
    mapWidth = map.mapWidth;
    mapHeight = map.mapHeight;
    angle = pitch = roll = -100;
  }

  public void setCameraVariables(FenvaTor graphics, int widthAngle,
                                 int heightAngle, int horizontLevel, int firstSlice,
                                 int[] maxSliceSection, int sliceInterval,
                                 int heightFactor, int color) {
    //grafika do rysowania
    this.fenvaTor = graphics;
    renderWidth = graphics.renderWidth;
    renderHeight = graphics.renderHeight;
    //dane o fragmentach mapy ktore rysuje
    this.widthAngle = widthAngle;
    this.heightAngle = heightAngle;
    //poziom horyzontu
    this.horizontLevel = horizontLevel;
    this.firstSlice = firstSlice;
    this.maxSliceSection = maxSliceSection;
    this.sliceInterval = sliceInterval;
    this.heightFactor = heightFactor;

    renderWidthDiv2 = renderWidth >> 1;
    renderWidth3Div2 = renderWidth * 3 >> 1;

    //ustawienie maxSlice - maksymalny rysowany przetwor
    numberOfSections = maxSliceSection.length;
    maxSlice = maxSliceSection[numberOfSections - 1];
    //ustawienie kolorow
    targetColor = color;
    colorFactorSlice = new byte[maxSlice];
    targetColorSlice = new int[maxSlice];
    //wypelnienie 
    for (int i = 0; i < maxSliceSection[0]; i++) {
      colorFactorSlice[i] = 16;
      targetColorSlice[i] = 0;
    }

    //obliczenie czynnikow koloru dla nastepnego obszaru
    int sectionColorInterval;
    // maxSliceSection must have at least two entries. The fade from the first to the second
    // section boundary spreads a drop of 12 in the factor, since 12*16*4096 is 12<<16, over that
    // section's slices.
    if (maxSliceSection[1] != maxSliceSection[0]) {
      sectionColorInterval = 12 * 16 * 4096 / (maxSliceSection[1] - maxSliceSection[0]);
    } else {
      sectionColorInterval = 0;
    }
    // The factor starts at 60*16*1024>>16 = 15, so the first faded slice keeps 15/16 of the
    // texture colour and adds targetColor times 1.
    int factor = 60 * 16 * 1024;
    for (int i = maxSliceSection[0]; i < maxSliceSection[1]; i++) {
      colorFactorSlice[i] = (byte) (factor >> 16);
      targetColorSlice[i] = targetColor * (16 - (factor >> 16));
      factor -= sectionColorInterval;
    }

    //dane o skalowaniu tabel
    additionHeightRay = new int[renderWidthDiv2];

    //ustawienie tabell wysokosci 
    heightFactorSlice = new int[maxSlice];
    heightToScreen = new int[renderHeight];
    int tgHeightAngle = math.Math.tg(heightAngle);
    int renderHeightDiv2 = renderHeight >> 1;
    // Slice 0 is left unset; a zero slice would divide by zero, so rendering starts at firstSlice
    // and objects need slice > 5.
    for (int slice = 1; slice < maxSlice; slice++) {
      // The height per map unit falls as 1/slice, so farther terrain shrinks on screen. The result
      // is a 16-bit fraction consumed by >>16.
      heightFactorSlice[slice] = ((((110 * 1024 * 1024) / (tgHeightAngle * slice)) << 6) >> 2) * heightFactor >> 4;
    }

    int rHm1 = renderHeight - 1;
    for (int y = renderHeight - 1; y >= 0; y--) {
      // Row 0 of the table is the bottom screen line, so heights grow upward. Each entry is the
      // start offset of that line in renderTable.
      heightToScreen[y] = (rHm1 - y) * renderWidth;
    }

    sliceRayFactor = new int[maxSlice];
    int tgWidthAngle = math.Math.tg(widthAngle);
    for (int slice = 1; slice < maxSlice; slice++) {
      // Converts a sideways offset at a given depth into a ray index. The depth and the half width
      // cancel as in a pinhole projection, with an 18-bit fraction.
      sliceRayFactor[slice] = (renderWidthDiv2 << 18) / (tgWidthAngle * slice);
    }

    //dane o kafelkach mapy
    //szerokosc lokalnej mapy kafli z zapasem wokol kamery
    localTilesMapWidth = maxSlice * 3 / (tileWidth * 2) * 2 + 3;
    localTilesMapWidthDiv2 = localTilesMapWidth >> 1;
    localTilesMapSize = (localTilesMapWidth) * (localTilesMapWidth);
    localTilesMap = new Tile[localTilesMapSize];

    map.setLocalTiles(localTilesMap, localTilesMapWidth);

    // Because the width is odd, size>>1 is the centre cell. For example, with width 31, 961>>1 =
    // 480 = 15*31+15.
    cameraTile = (localTilesMapSize) >> 1;
  }

  public void setCameraPosition(int cameraX, int cameraY, int cameraHeight,
                                int angle, int pitch, int roll) {
    this.cameraX = cameraX;
    this.cameraY = cameraY;
    cameraXPoints = cameraX >> 16;
    // Camera coordinates are 16.16 fixed point, so the shift gives whole map points; the tile
    // index is then points shifted by tileWidthLog.
    cameraYPoints = cameraY >> 16;
    //wyliczenie aktualnego kafla w ktorym jest kamera
    int newCameraXTile = cameraXPoints >> tileWidthLog;
    int newCameraYTile = cameraYPoints >> tileWidthLog;
    //obliczenie przesunec
    int deltaX = cameraXTile - newCameraXTile;
    int deltaY = cameraYTile - newCameraYTile;
    int delta = deltaX + deltaY * localTilesMapWidth;
    cameraXTile = newCameraXTile;
    cameraYTile = newCameraYTile;
    map.setLocalCenter(cameraXTile, cameraYTile);
    //jezeli przesuwnie w zakresie
    if (deltaX < localTilesMapWidthDiv2 && deltaX > -localTilesMapWidthDiv2 &&
        deltaY < localTilesMapWidthDiv2 && deltaY > -localTilesMapWidthDiv2) {
      if (delta != 0) {
        //usuniecie kafli wypadajacych z tablicy i przesuniecie reszty
        if (delta > 0) {
          for (int i = localTilesMapSize - delta; i < localTilesMapSize; i++) {
            removeTile(i);
          }
          // arraycopy handles overlapping ranges, so shifting within the same array is allowed.
          System.arraycopy(localTilesMap, 0, localTilesMap, delta,
              localTilesMapSize - delta);
        }
        if (delta < 0) {
          for (int i = -delta - 1; i >= 0; i--) {
            removeTile(i);
          }
          System.arraycopy(localTilesMap, -delta, localTilesMap, 0,
              localTilesMapSize + delta);
        }
        // A flat shift by delta wraps horizontally moved tiles into the neighbouring row, so the
        // columns at the entering edge are cleared after the shift.
        if (deltaX > 0) {
          //usunieto kafle ktore zniknely z kamery
          for (int i = 0, i2 = 0; i < localTilesMapWidth; i++, i2 += localTilesMapWidth) {
            for (int j = 0, j2 = i2; j < deltaX; j++, j2++) {
              removeTile(j2);
            }
          }
        }
        if (deltaX < 0) {
          //usunieto kafle ktore zniknely z kamery
          for (int i = 0, i2 = localTilesMapWidth - 1; i < localTilesMapWidth;
               i++, i2 += localTilesMapWidth) {
            for (int j = 0, j2 = i2;
                 j > deltaX; j--, j2--) {
              removeTile(j2);
            }
          }
        }
        // The vertical case clears whole rows at the entering edge; after the flat shift these
        // rows hold tiles that must not be reused.
        if (deltaY > 0) {
          //usunieto kafle ktore zniknely z kamery
          for (int i = localTilesMapWidth * deltaY - 1; i >= 0; i--) {
            removeTile(i);
          }
        }
        if (deltaY < 0) {
          //usunieto kafle ktore zniknely z kamery
          for (int i = localTilesMapWidth * (localTilesMapWidth + deltaY); i <
               localTilesMapSize; i++) {
            removeTile(i);
          }
        }
      }
    } else {
      for (int i = 0; i < localTilesMapSize; i++) {
        removeTile(i);
      }
    }
    //dokladne ustawienie
    this.cameraHeight = cameraHeight;
    setAngle(angle);
    setPitchRoll(pitch, roll);
    // The horizon is placed from camera height using the farthest slice factor, so the sky lines
    // up with the most distant terrain.
    realHorizontLevel = -cameraHeight * heightFactorSlice[maxSlice - 1] >> 16;
  }

  private void setAngle(int angle) {
    angle = angle % 360;
    if (angle < 0) angle += 360;
    // The constructor sets angle to -100, which never matches a normalised angle, so the first
    // call always computes the edge vectors.
    if (this.angle == angle) return;
    this.angle = angle;
    angleLeft = angle + widthAngle;
    if (angleLeft >= 360) angleLeft -= 360;
    //ustawienie interwalow dla wspolrzednych
    int cA = math.Math.cos360[angle];
    int sA = math.Math.sin360[angle];
    int tg = math.Math.tg(widthAngle);
    //wspolrzedne kresli wysrodkowanej
    wspXLeft = (cA - (sA * tg >> 10)) << 6;
    wspYLeft = -((sA + (cA * tg >> 10)) << 6);
    wspXRight = (cA + (sA * tg >> 10)) << 6;
    wspYRight = -((sA - (cA * tg >> 10)) << 6);

    //interval
    wspXInterval = (wspXRight - wspXLeft) / renderWidthDiv2;
    wspYInterval = (wspYRight - wspYLeft) / renderWidthDiv2;
  }

  public void setPitchRoll(int newPitch, int newRoll) {
    // The -100 initial values force the first call to build additionHeightRay.
    if (newPitch == pitch && newRoll == roll) return;
    pitch = newPitch;
    roll = newRoll;
    int tangens = math.Math.tg(roll);
    //przeniesienie startowe
    int przemieszczenie = renderWidthDiv2 * tangens >> 4;
    //przemieszczenie kolejnych
    int intervalPrzemieszczenie = -(2 * przemieszczenie / renderWidthDiv2);
    //czynnik pionowy
    int czynnikPion = -pitch + horizontLevel;
    addToHorizontLevel = czynnikPion + (renderHeight >> 1);

    for (int i = renderWidthDiv2 - 1; i >= 0; i--) {
      int przesuniecie = (przemieszczenie >> 8) + czynnikPion +
          (renderHeight >> 1);
      additionHeightRay[i] = przesuniecie;
      przemieszczenie += intervalPrzemieszczenie;
    }
  }

  public void setRenderClip(short[] renderMinHeight, short[] renderMaxHeight) {
    this.renderMinHeight = renderMinHeight;
    this.renderMaxHeight = renderMaxHeight;
    //zabezpieczenie by punkty kress mie mialy dziwnych wartosci. moga wychodzic za ekran;
    for (int i = 0; i < renderWidthDiv2; i++) {
      if (renderMinHeight[i] < 0) renderMinHeight[i] = 0;
      if (renderMaxHeight[i] >= renderHeight) renderMaxHeight[i] = (short) (renderHeight - 1);
    }
  }

  public void setRenderClip(int renderMin, int renderMax) {
    renderMinHeight = new short[renderWidthDiv2];
    renderMaxHeight = new short[renderWidthDiv2];
    //zabezpieczenie by punkty kress mie mialy dziwnych wartosci. moga wychodzic za ekran;
    if (renderMin < 0) renderMin = 0;
    if (renderMax >= renderHeight) renderMax = (renderHeight - 1);
    for (int i = 0; i < renderWidthDiv2; i++) {
      renderMinHeight[i] = (short) renderMin;
      renderMaxHeight[i] = (short) renderMax;
    }
  }

  public void renderView() throws Exception {
    // Tiles that left the view are released before rendering, and rendering then creates only
    // those that are missing.
    wyliczPotrzebneKafle();
    long time2 = System.currentTimeMillis();

    renderSimpleView();

    createViewTime = (int) (System.currentTimeMillis() - time2);
    time2 = System.currentTimeMillis();
    drawStaticObjects();
    createObjectTime = (int) (System.currentTimeMillis() - time2);
  }

  public void renderSimpleView() throws Exception {

    int[] skyColor = sky.skyColor;
    int[] renderTable = fenvaTor.renderTable;
    byte[] zBuffer = fenvaTor.zBuffer;

    TerrainTexture texture, textureW;
    texture = map.terrainTexture;
    textureW = map.waterTexture;

    int maskaXKafla = (tileWidth << 16) - 1;
    int wX, wY, renderMin, renderMax, addHorizont;
    wX = wspXLeft;
    wY = wspYLeft;

    // Each ray fills two adjacent screen columns, which is why there are renderWidthDiv2 rays and
    // polozenieT is ray<<1.
    for (int ray = 0; ray < renderWidthDiv2; ray++) {

      //liczenie
      int slice = firstSlice;
      renderMin = renderMinHeight[ray];
      renderMax = renderMaxHeight[ray];
      addHorizont = additionHeightRay[ray];
      int xTile = cameraX + slice * wX;
      int yTile = cameraY + slice * wY;
      //kafel o podanym x i y
      int tileX = xTile >> (16 + tileWidthLog); //wspolrzedna
      int tileY = yTile >> (16 + tileWidthLog); //wspolrzedna
      int tile = cameraTile + (tileX - cameraXTile) + (tileY - cameraYTile) *
          localTilesMapWidth;
      // From here xTile and yTile are positions inside the current tile. Leaving the range 0..mask
      // means stepping one tile in that direction, which moves the window index by 1 or by one
      // row.
      xTile &= maskaXKafla;
      yTile &= maskaXKafla;
      //wybranie kafla do kresli
      Tile currentTile = localTilesMap[tile];
      if (currentTile == null) {
        localTilesMap[tile] = map.createTile(tileX, tileY);
        currentTile = localTilesMap[tile];
      }
      byte[] d = currentTile.terrainHeight;
      texture.setCurrentTile(tileX, tileY);
      textureW.setCurrentTile(tileX, tileY);

      int polozenieT = ray << 1;
      int addY = 1;
      int intervalX = wX;
      int intervalY = wY;
      for (int sN = 0; sN < numberOfSections; sN++) {
        int maxSliceT = maxSliceSection[sN];
        while (slice < maxSliceT) {
          //sprawdzenie czy punkt w kaflu;
          if (xTile > maskaXKafla ||
              xTile < 0 ||
              yTile > maskaXKafla ||
              yTile < 0) {
            //nie w kaflu
            if (xTile < 0) {
              xTile &= maskaXKafla;
              tileX--;
              tile--;
            }
            if (yTile < 0) {
              yTile &= maskaXKafla;
              tileY--;
              tile -= localTilesMapWidth;
            }
            if (xTile > maskaXKafla) {
              xTile &= maskaXKafla;
              tileX++;
              tile++;
            }
            if (yTile > maskaXKafla) {
              yTile &= maskaXKafla;
              tileY++;
              tile += localTilesMapWidth;
            }

            //wybranie kalfa by wybrac tabele wysokosc. 
            currentTile = localTilesMap[tile];
            if (currentTile == null) {
              localTilesMap[tile] = map.createTile(tileX, tileY);
              currentTile = localTilesMap[tile];
            }

            d = currentTile.terrainHeight;
            texture.setCurrentTile(tileX, tileY);
            textureW.setCurrentTile(tileX, tileY);
          }
          //wspolzedna na kaflu
          //pobranie wysokosci
          //wyskosc z perspektywicznego wyliczona reszte robi skalowanie kreski i ewentualne ucinanie.
          int p = (xTile >> 16) + ( (yTile >> 16) << tileWidthLog);
          int heightTemp = ( (d[p] - cameraHeight) * heightFactorSlice[slice] >>
                            16);
          heightTemp += addHorizont;
          //narysowanie kolumny;
          int color, h, hID;
          // Clamping to renderMax, drawing only above renderMin and then raising renderMin to the
          // top drawn makes each column a front-to-back fill. Later slices draw only the part
          // higher than anything drawn before.
          if (heightTemp > renderMax) {
            heightTemp = renderMax;
          }

          h = heightTemp - renderMin;
          if (h > 0) {
            // The depth stored in the z buffer is slice/2, so it fits in a byte for slices up to
            // 255.
            byte zBufferD = (byte) (slice >> 1);
            //woda dla wysokosci <= 0
            if (d[p] <= 0) {
              color = textureW.getColor(p);
            } else {
              color = texture.getColor(p);
            }

            if (sN != 0) {
              // Masking off each channel's low nibble leaves room for a multiply by up to 16
              // without spilling: a channel value of at most 0xf0 times 16 is at most 0xf00, and
              // bits 8..11 of the next channel are already zero.
              int px = color & 0xf0f0f0;
              color = ( (px * colorFactorSlice[slice]) + targetColorSlice[slice]) >>
                  4;
            }
            hID = heightToScreen[heightTemp] + polozenieT;
            // Drawing walks upward on screen: the table row is flipped, so adding renderWidth
            // moves one line up.
            while ( ( (h--) > 0)) {
              renderTable[hID] = color;
              renderTable[hID + 1] = color;
              zBuffer[hID] = zBufferD;
              zBuffer[hID + 1] = zBufferD;

              hID += renderWidth;
            }
            renderMin = heightTemp;
          }
          slice += addY;
          xTile += intervalX;
          yTile += intervalY;
        }
      }
      wX += wspXInterval;
      wY += wspYInterval;

      // Only the JPG_SKY type is drawn here. It fills what is left of the column between the
      // last terrain top and renderMax.
      if (sky.skyType == Sky.JPG_SKY) {
        //kat promienia w tabeli nieba
        int angleT = angleLeft - ray;
        if (angleT < 0) angleT += 360;
        int indeksKoloru = 1 + ( (renderMin - (realHorizontLevel + addHorizont)) >> 1);
        //gdy kolumna wypelniona do gory ekranu nie ma czego rysowac
        int hID = renderMin + 1 < renderHeight ? heightToScreen[renderMin + 1] + polozenieT : 0;
        int skyID = (sky.skyHeight - indeksKoloru - 1) * 360 + angleT;
        while (skyID >= skyColor.length) skyID -= 360;
        //niebo, kazdy wiersz tabeli na dwie linie ekranu
        while (skyID >= 0 && (renderMin++) < renderMax) {
          renderTable[hID] = skyColor[skyID];
          renderTable[hID + 1] = skyColor[skyID];
          hID -= renderWidth;
          if ( (renderMin++) < renderMax) {
            renderTable[hID] = skyColor[skyID];
            renderTable[hID + 1] = skyColor[skyID];
            hID -= renderWidth;
            skyID -= 360;
          }
        }
        //reszta kolorem z pierwszego wiersza nieba
        int color = skyColor[angleT];
        while ( (renderMin++) < renderMax) {
          renderTable[hID] = color;
          renderTable[hID + 1] = color;
          hID -= renderWidth;
        }
      }
    }

  }

  /**
   * The initial min > max makes the first eviction loop run zero times.
   */
  int stareMinX = 1, stareMaxX = 0, stareMinY = 1, stareMaxY = 0;

  public void wyliczPotrzebneKafle() throws Exception {
    //mam wyznaczyc kafle ktore sa potrzebne oraz wywalic kafle ktore nie sa aktualne
    int xP1 = (cameraX + (wspXLeft * maxSlice) >>
               (16 + tileWidthLog));
    int yP1 = (cameraY + (wspYLeft * maxSlice) >>
               (16 + tileWidthLog));
    int xP2 = (cameraX + (wspXRight * maxSlice) >>
               (16 + tileWidthLog));
    int yP2 = (cameraY + (wspYRight * maxSlice) >>
               (16 + tileWidthLog));
    //dopiero nie zapomnic o kamerze
    int xP3 = cameraXPoints >> tileWidthLog;
    int yP3 = cameraYPoints >> tileWidthLog;
    kafelMinX = xP1;
    kafelMaxX = xP1;
    if (xP2 < kafelMinX) {
      kafelMinX = xP2;
    } else {
      kafelMaxX = xP2;
    }
    if (xP3 < kafelMinX) {
      kafelMinX = xP3;
    }
    if (xP3 > kafelMaxX) {
      kafelMaxX = xP3;
    }
    kafelMinY = yP1;
    kafelMaxY = yP1;
    if (yP2 < kafelMinY) {
      kafelMinY = yP2;
    } else {
      kafelMaxY = yP2;
    }
    if (yP3 < kafelMinY) {
      kafelMinY = yP3;
    }
    if (yP3 > kafelMaxY) {
      kafelMaxY = yP3;
    }

    int liczbaKafliX = kafelMaxX - kafelMinX + 1;
    int liczbaKafliY = kafelMaxY - kafelMinY + 1;

    // Masking by size-1 is only a wraparound when the map dimensions are powers of two.
    int maskaXMapyKafli = mapWidth - 1;
    int maskaYMapyKafli = mapHeight - 1;

    // Tiles that were in the old box but fall outside the new one are released. Only those whose x
    // and y lie inside the local window are removed, so the index stays in range.
    for (int kafelPoziomo = stareMinX;
         kafelPoziomo <= stareMaxX; kafelPoziomo++) {
      for (int kafelPionowo = stareMinY;
           kafelPionowo <= stareMaxY; kafelPionowo++) {
        //czy kafel jest poza aktualnym zakresem
        if (kafelPoziomo < kafelMinX || kafelPoziomo > kafelMaxX ||
            kafelPionowo < kafelMinY || kafelPionowo > kafelMaxY) {
          //usuniecie tilea jezeli byl i ustawienie na nulla
          //by nie kasowalo tile poza lokalna tablica;
          int deltaX = kafelPoziomo - cameraXTile;
          int deltaY = kafelPionowo - cameraYTile;
          if (deltaX < localTilesMapWidthDiv2 &&
              deltaX > -localTilesMapWidthDiv2 &&
              deltaY < localTilesMapWidthDiv2 &&
              deltaY > -localTilesMapWidthDiv2) {
            int tile = cameraTile + deltaX + (deltaY) * localTilesMapWidth;
            removeTile(tile);
          }
        }
      }
    }
    stareMinX = kafelMinX;
    stareMaxX = kafelMaxX;
    stareMinY = kafelMinY;
    stareMaxY = kafelMaxY;
  }

  public void removeTile(int tileMapID) {
    if (localTilesMap[tileMapID] != null) {
      map.removeTile(localTilesMap[tileMapID]);
      localTilesMap[tileMapID] = null;
    }
  }

  public void drawTileObjects(int kafelPoziomo, int kafelPionowo) throws Exception {
    int deltaX;
    int deltaY;
    int tile;
    deltaX = kafelPoziomo - cameraXTile;
    deltaY = kafelPionowo - cameraYTile;
    tile = cameraTile + deltaX + (deltaY) * localTilesMapWidth;
    // Wrapped or distant tile coordinates can fall outside the window, and those tiles are
    // skipped.
    if (tile < 0 || tile >= localTilesMapSize || localTilesMap[tile] == null) {
      return;
    }
    int obrotx, obroty, slice, ray, height, polozenieT, heightOnScreen, z, polozenieObiektuX, polozenieObiektuY, wysokoscObiektu;
    int stX, stY;
    //wspolczynniki obrotu
    int cosa = math.Math.cos(90 - angle);
    int sina = math.Math.sin(90 - angle);

    //teraz wiadomo ze kafel nie jest nullem
    Rozklad rozklad = localTilesMap[tile].rozklad;
    //petla rysujaca obiekty
    for (int obj = rozklad.liczbaObiektow - 1; obj >= 0; obj--) {
      Sprite2D co;
      if ( ( (co = SpriteManager.returnStaticSprite(rozklad.rodzajObiektu[obj])) !=
             null)) {
        polozenieObiektuX = rozklad.polozenieObiektuX[obj] +
            (kafelPoziomo << tileWidthLog);
        polozenieObiektuY = rozklad.polozenieObiektuY[obj] +
            (kafelPionowo << tileWidthLog);
        obrotx = polozenieObiektuX - cameraXPoints;
        obroty = polozenieObiektuY - cameraYPoints;

        //z uzyciem transformacji afinicznej.
        stX = obrotx * cosa + obroty * sina;
        stY = -(obroty * cosa - obrotx * sina);

        //obliczenie slice (dluposci przetwora widzenia)
        slice = stY >> 10;
        //narysowanie objektu
        if (slice <= 5 || slice >= maxSlice) {
          continue;
        }
        //ray == dlogosc promienia (lata na boki)
        ray = (stX * sliceRayFactor[slice] >> 18) + renderWidthDiv2;
        // Half a screen of margin on each side lets wide sprites that are partly visible still be
        // drawn.
        if (ray < -renderWidthDiv2 || ray > renderWidth3Div2) continue;
        //przeliczenie wielkosci objektu za pomoca layera z wysokoscia
        height = ( (co.spriteHeight) * heightFactorSlice[slice] >> 16);

        //symuluje layer wysokosci
        //zabiezpeczenie poza lokalna tablica.
        polozenieT = ray >> 1;
        if (polozenieT < 0) {
          polozenieT = 0;
        }
        if (polozenieT >= renderWidthDiv2) {
          polozenieT = renderWidthDiv2 - 1;
        }
        wysokoscObiektu = rozklad.wysokoscObiektu[obj];
        heightOnScreen = renderHeight -
            ( (wysokoscObiektu - cameraHeight) * heightFactorSlice[slice] >> 16) -
            additionHeightRay[polozenieT];
        // A depth of at least 1 is kept for draw3D.
        z = (slice >> 1) - 4;
        if (z <= 0) z = 1;
        co.draw3D(fenvaTor, ray, heightOnScreen, height, z, 0, 0,
                  targetColorSlice[slice], colorFactorSlice[slice]);

      }
    }

  }

  public void drawStaticObjects() throws Exception {
    for (int kafelPoziomo = kafelMinX; kafelPoziomo <= kafelMaxX;
         kafelPoziomo++) {
      for (int kafelPionowo = kafelMinY; kafelPionowo <= kafelMaxY;
           kafelPionowo++) {
        drawTileObjects(kafelPoziomo & map.mapWidthMask,
                        kafelPionowo & map.mapHeightMask);
      }
    }
  }

  public void narysujObiekt(Sprite2D co, int slice, int ray, int wysokosc,
                            int kat)
      throws Exception {
    try {
      if (co == null || ray < -renderWidthDiv2 ||
          ray > renderWidth3Div2) {
        return;
      }

      final int height = ( (co.spriteHeight) * heightFactorSlice[slice] >> 16);

      //symuluje layer wysokosci
      //zabiezpeczenie poza lokalna tablica.
      int polozenieT = ray >> 1;
      if (polozenieT < 0) {
        polozenieT = 0;
      }
      if (polozenieT >= renderWidthDiv2) {
        polozenieT = renderWidthDiv2 - 1;
      }
      int heightOnScreen = renderHeight -
          ( (wysokosc - cameraHeight) * heightFactorSlice[slice] >> 16) -
          additionHeightRay[polozenieT];
      // Loose objects use an offset of 6 instead of 4, which places them nearer in depth than
      // static objects at the same slice.
      int z = (slice >> 1) - 6;
      if (z <= 0) z = 1;
      co.draw3D(fenvaTor, ray, heightOnScreen, height, z, kat, 0,
                targetColorSlice[slice], colorFactorSlice[slice]);
    } catch (Exception ex) {
      Util.critical(ex,
          "Narysuj Obiekt " + slice + " " + ray + " " + wysokosc + " " + kat);
    }

  }

}

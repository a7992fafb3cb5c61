/*
 * Reads a resource bundled with the application through a DataInputStream, either as text lines
 * ending in CR LF or as big-endian binary values. All reads share one stream, so line and binary
 * calls must follow the file's layout in order.
 */
package root;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileReader {

    /**
     * Only the starting capacity of the line buffer; longer lines make it grow.
     */
    private static final short STRING_BUFFER_SIZE = 256;

    private InputStream is;
    private DataInputStream dis;
    private StringBuffer lineStringBuffer;

    public FileReader(String fileName) throws IOException {
        is = this.getClass().getResourceAsStream(fileName);

        if(is == null) {
            throw new RuntimeException("Couldn't create resource stream for file: " + fileName + ".");
        }

        dis = new DataInputStream(is);
        if(dis == null) {
            is.close();
            throw new RuntimeException("Couldn't create data input stream for file: " + fileName + ".");
        }
        lineStringBuffer = new StringBuffer(STRING_BUFFER_SIZE);
    }

    public String readNextLine() throws IOException {

        // The buffer is reused, so it is emptied first.
        lineStringBuffer.delete(0,lineStringBuffer.length());
        
        int ch=0;

        // Each byte becomes one char from 0 to 255, with no character-set decoding. An empty
        // stream yields an empty line.
        while(dis.available() > 0) {
            ch = dis.readUnsignedByte(); 
            if(ch == '\r' || ch == '\n')
                break;

            lineStringBuffer.append((char)ch);
        }

        /* If we have encountered '\r' character
         * Check if there are '\n' character after this one.
         * If there is not, it mean that the file is not in DOS
         * format.
         */
        if(ch == '\r') {
            ch = dis.readUnsignedByte();
            if(ch != '\n') {
                close();
                throw new RuntimeException("Expected CR LF format, but after character '\\r' " +
                                           "the character with code " + ch + " was found.");
            }
        }

        return lineStringBuffer.toString();
    }

    public int readInt() throws IOException {
        return dis.readInt();
    }

    public long readLong() throws IOException {
        return dis.readLong();
    }

    public byte readByte() throws IOException {
        return dis.readByte();
    }

    public int readUnsignedByte() throws IOException {
        return dis.readUnsignedByte();
    }

    public short readShort() throws IOException {
        return dis.readShort();
    }

    /**
     * Developed especially for DOS new line ("\r\n") format.
     * After using readNextLine method, use this one to skip
     * New Line character.
     */
    public void skipEOL() throws IOException {
        // Consumes one byte, and a second only when the first was CR, so it skips either CR LF or
        // one other byte.
        if(dis.readUnsignedByte() == '\r') {
            dis.readUnsignedByte();
        }
    }

    public void close() {
        try {
            if(dis != null) {
                dis.close();
            }
        } catch(IOException exc) {
            // Close failures are rethrown unchecked, so callers need not catch IOException.
            throw new RuntimeException("IOException was thrown during closing data input stream.");
        }
    }

    public boolean EOF() throws IOException {
        if(dis.available() > 0)
            return false;
        else
            return true;
    }
}

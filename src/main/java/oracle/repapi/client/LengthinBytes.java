/*
 * Encodes and decodes little-endian integers of up to eight bytes, on data streams or inside byte
 * arrays. The self-describing form starts with one header byte whose low four bits count the value
 * bytes that follow. A negative first byte instead starts a two-byte header giving a column-byte
 * count and then a length-byte count, and the column value is read before the length value.
 * GetLength readers return a Lenobj whose offset, in the array versions, is the index just past
 * the bytes consumed; PutLength writers produce only the one-byte-header form or headerless
 * values.
 */
package oracle.repapi.client;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

final public class LengthinBytes
{
  /**
   * Example: bytes 02 34 12 take the one-byte-header branch with low nibble 2, so lenbytes = 0x34
   * | 0x12<<8 = 0x1234, while offset and colbytes stay 0.
   */
  public static final Lenobj GetLength(DataInputStream ds) throws IOException
  {
    // if next byte is negative
    // then (byte:cc ll+1 ll+2+ ... colbytes lenbytes)
    // else (byte:ll ll+1 ll+2+ ... colbytes)
    byte numcolbytes = ds.readByte();

    if(numcolbytes < 0)
    {
      // Compound assignment casts back to byte, so only the 0x0f mask has any effect, giving a
      // count of 0 to 15.
      numcolbytes &= 0x000000ff;
      numcolbytes &= 0x0f;

      byte	numlenbytes = ds.readByte();
      numlenbytes &= 0x000000ff;
      numlenbytes &= 0x0f;

      Lenobj lo = new Lenobj(0,0L,0L);
      for(short i = 0; i < numcolbytes; i++)
      { lo.colbytes |= ((long)(ds.readByte() & 0x000000ff)) << (i*8); }

      for(short i = 0; i < numlenbytes; i++)
      { lo.lenbytes |= ((long)(ds.readByte() & 0x000000ff)) << (i*8); }

      return lo;
    }
    else
    {
      byte	numlenbytes = (byte)(numcolbytes & 0x0f);

      Lenobj lo = new Lenobj(0,0L,0L);
      for(short i = 0; i < numlenbytes; i++)
      { lo.lenbytes |= ((long)(ds.readByte() & 0x000000ff)) << (i*8); }

      return lo;
    }
  }

  /**
   * Reads a headerless value whose byte count the caller already knows; a count of 0 or less
   * returns 0 without reading anything.
   */
  public static final long GetLength(DataInputStream ds,byte numlenbytes) throws IOException
  {
    // numlenbytes is aleady known
    long length = 0L;
    for(short i = 0; i < numlenbytes; i++)
    { length |= ((long)(ds.readByte() & 0x000000ff)) << (i*8); }

    return length;
  }
  public static final Lenobj GetLength(byte[] lbyte,int offset)
  {
    // if next byte is negative
    // then (byte:cc ll+1 ll+2+ ... colbytes lenbytes)
    // else (byte:ll ll+1 ll+2+ ... colbytes)
    if(lbyte[offset] < 0)
    {
      byte	numcolbytes = (byte)(lbyte[offset++] & 0x0f);
      byte	numlenbytes = (byte)(lbyte[offset++] & 0x0f);

      // offset is already past both header bytes, so this is the index just after the column and
      // length bytes.
      Lenobj lo = new Lenobj(numcolbytes+numlenbytes+offset,0L,0L);
      for(short i = 0; i < numcolbytes; i++, offset++)
      { lo.colbytes |= ((long)(lbyte[offset] & 0x000000ffL)) << (i*8); }

      for(short i = 0; i < numlenbytes; i++, offset++)
      { lo.lenbytes |= ((long)(lbyte[offset] & 0x000000ffL)) << (i*8); }

      return lo;
    }
    else
    {
      byte	numlenbytes = (byte)(lbyte[offset++] & 0x0f);

      // Example: header 02 at index 5 moves offset to 6, so the returned offset is 8.
      Lenobj lo = new Lenobj(numlenbytes+offset,0L,0L);
      for(short i = 0; i < numlenbytes; i++, offset++)
      { lo.lenbytes |= ((long)(lbyte[offset] & 0x000000ffL)) << (i*8); }

      return lo;
    }
  }
  public static final Lenobj GetLength(byte[] lbyte,int offset,byte numlenbytes)
  {
    // numlenbytes is aleady known
    Lenobj lo = new Lenobj(numlenbytes+offset,0L,0L);

    for(short i = 0; i < numlenbytes; i++, offset++)
    { lo.lenbytes |= ((long)(lbyte[offset] & 0x000000ffL)) << (i*8); }

    return lo;
  }
  //----- Output length in proper format
  // return -> num bytes used
  public static final byte PutLength(DataOutputStream ds,long number) throws IOException
  {
    // Widths go by signed range: above 0x7FFFFFFF takes 8 bytes, above 0x7FFF takes 4, above 127
    // takes 2, and 0 to 127 takes 1; a negative number writes nothing and returns 0. The count
    // byte is at most 8, so GetLength reads it through its one-byte-header branch. Example: 300
    // writes 02 2C 01 and returns 3.
    if(number > 0x000000007FFFFFFFL)
    {
      ds.write(8);
      ds.write((byte)(0x00000000000000FFL & number));
      ds.write((byte)((0x000000000000FF00L & number) >> 8));
      ds.write((byte)((0x0000000000FF0000L & number) >> 16));
      ds.write((byte)((0x00000000FF000000L & number) >> 24));
      ds.write((byte)((0x000000FF00000000L & number) >> 32));
      ds.write((byte)((0x0000FF0000000000L & number) >> 40));
      ds.write((byte)((0x00FF000000000000L & number) >> 48));
      ds.write((byte)((0xFF00000000000000L & number) >> 56));

      return((byte)9);
    }
    else if(number > 0x0000000000007FFFL)
    {
      ds.write(4);
      ds.write((byte)(0x00000000000000FFL & number));
      ds.write((byte)((0x000000000000FF00L & number) >> 8));
      ds.write((byte)((0x0000000000FF0000L & number) >> 16));
      ds.write((byte)((0x00000000FF000000L & number) >> 24));

      return((byte)5);
    }
    else if(number > 127L)
    {
      ds.write(2);
      ds.write((byte)(0x00000000000000FFL & number));
      ds.write((byte)((0x000000000000FF00L & number) >> 8));

      return((byte)3);
    }
    else if(number >= 0L)
    {
      ds.write(1);
      ds.write((byte)(0x00000000000000FFL & number));

      return((byte)2);
    }
    else
    { return((byte)0); }
  }

  /**
   * No header is written: numbytes 2 writes two bytes, 3 or 4 write four, above 4 write eight, and
   * the low byte is written even when numbytes is 0 or less.
   */
  public static final void PutLength(DataOutputStream ds,long number,byte numbytes) throws IOException
  {
    ds.write((byte)(0x00000000000000FFL & number));
    if(numbytes > 1)
    {
      ds.write((byte)((0x000000000000FF00L & number) >> 8));
      if(numbytes > 2)
      {
        ds.write((byte)((0x0000000000FF0000L & number) >> 16));
        ds.write((byte)((0x00000000FF000000L & number) >> 24));
        if(numbytes > 4)
        {
          ds.write((byte)((0x000000FF00000000L & number) >> 32));
          ds.write((byte)((0x0000FF0000000000L & number) >> 40));
          ds.write((byte)((0x00FF000000000000L & number) >> 48));
          ds.write((byte)((0xFF00000000000000L & number) >> 56));
        }
      }
    }
  }

  /**
   * Value bytes start at offset+1 and the count goes to offset last, so up to nine bytes must be
   * free from offset. A negative number stores count 0 and returns 1. Example: 40000 (0x9C40,
   * above 0x7FFF) writes 04 40 9C 00 00 and returns 5.
   */
  public static final byte PutLength(byte[] lbyte,int offset,long number)
  {
    byte	retbyte = 0;
    if(number >= 0)
    {
      lbyte[offset + 1 + retbyte++] = (byte)(0x00000000000000FFL & number);
      if(number > 127L)
      {
        lbyte[offset + 1 + retbyte++] = (byte)((0x000000000000FF00L & number) >> 8);
        if(number > 0x0000000000007FFFL)
        {
          lbyte[offset + 1 + retbyte++] = (byte)((0x0000000000FF0000L & number) >> 16);
          lbyte[offset + 1 + retbyte++] = (byte)((0x00000000FF000000L & number) >> 24);
          if(number > 0x000000007FFFFFFFL)
          {
            lbyte[offset + 1 + retbyte++] = (byte)((0x000000FF00000000L & number) >> 32);
            lbyte[offset + 1 + retbyte++] = (byte)((0x0000FF0000000000L & number) >> 40);
            lbyte[offset + 1 + retbyte++] = (byte)((0x00FF000000000000L & number) >> 48);
            lbyte[offset + 1 + retbyte++] = (byte)((0xFF00000000000000L & number) >> 56);
          }
        }
      }
    }
    // leading byte holds the count of length bytes that follow
    lbyte[offset] = retbyte;

    return((byte)(retbyte + 1));
  }

  /**
   * Uses the same numbytes rule as the headerless stream writer and returns the bytes written, 1,
   * 2, 4 or 8.
   */
  public static final byte PutLength(byte[] lbyte,int offset,long number,byte numbytes)
  {
    byte	retbyte = 0;
                    lbyte[offset + retbyte++] = (byte)(0x00000000000000FFL & number);
    if(numbytes > 1)
    {   lbyte[offset + retbyte++] = (byte)((0x000000000000FF00L & number) >> 8);
      if(numbytes > 2)
      {   lbyte[offset + retbyte++] = (byte)((0x0000000000FF0000L & number) >> 16);
          lbyte[offset + retbyte++] = (byte)((0x00000000FF000000L & number) >> 24);
        if(numbytes > 4)
        {   lbyte[offset + retbyte++] = (byte)((0x000000FF00000000L & number) >> 32);
            lbyte[offset + retbyte++] = (byte)((0x0000FF0000000000L & number) >> 40);
            lbyte[offset + retbyte++] = (byte)((0x00FF000000000000L & number) >> 48);
            lbyte[offset + retbyte++] = (byte)((0xFF00000000000000L & number) >> 56);
        }
      }
    }

    return(retbyte);
  }

}

/*
 * Maps char keys to int values in a fixed open-addressing table with double hashing. Nothing grows
 * or is removed, and a zero char in keys marks an empty slot.
 */
package root;

public class CharHashtable { 
   private char[] keys; 
   private int[] values; 
   private int tableSize; 
    
   private static int[] primes = {17, 37, 67, 131, 257, 521, 1031, 2053, 4099}; 

   public CharHashtable(int maxCapacity) { 
      int i = 0; 
      // Takes the first prime at least twice the capacity: 20 gives 40, which passes 17 and 37 and
      // stops at 67. Any capacity above 2049 throws.
      int tmp = maxCapacity * 2; 

      while(i < primes.length && tmp > primes[i]) 
      { 
         i++; 
      } 

      if(i >= primes.length) 
      { 
         throw new RuntimeException( 
            "While creating CharHashtable: " + 
            "Specified capacity is too big!" 
         ); 
      } 

      tableSize = primes[i]; 
      keys = new char[tableSize]; 
      values = new int[tableSize]; 
    } 

   public void put(char key, int value) { 
      int i = 0;
      int hash = key % tableSize;
       
      do { 
         if (keys[hash] == 0) { 
            keys[hash] = key; 
            values[hash] = value; 
            return; 
         } 

         i++; 
         // The step lies in 1..tableSize-1 and tableSize is prime, so the path visits every slot
         // within tableSize probes. put never looks for an equal key; change overwrites one.
         hash = (hash + (key % (tableSize-1)) + 1) % tableSize; 
      } while (i != tableSize); 

      throw new RuntimeException("While inserting (" + key + 
                                 ", " + value + "): table is full!"); 
   }

   public int get(char key) { 
      int i = 0; 
      int hash = key % tableSize; 
       
      do { 
         // The search stops at the first empty slot on the path, or after tableSize probes.
         if(keys[hash] == key) { 
            return values[hash]; 
         } 

         i++; 
         hash = (hash + (key % (tableSize-1)) + 1) % tableSize; 
      } while (keys[hash] != 0 && i != tableSize); 

      throw new RuntimeException("While searching for " + key + ": key not found!"); 
   }

   public void change(char key, int value) { 
      int i = 0; 
      int hash = key % tableSize; 
       
      do { 
         if(keys[hash] == key) { 
            values[hash] = value; 
            return; 
         } 

         i++; 
         
         hash = (hash + (key % (tableSize-1)) + 1) % tableSize; 
      } while (keys[hash] != 0 && i != tableSize); 

      throw new RuntimeException("While searching for " + key + ": key not found!"); 
   } 
}

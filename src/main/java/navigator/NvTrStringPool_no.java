/*
 * Fills the parent pool's contents array with Norwegian texts on demand, one index at a time.
 * getContents maps each index from 0 to 79 to a three-element String array of visible text,
 * mnemonic and shortcut key name. It builds an entry only when the slot is still null, then
 * returns the stored array. Indexes line up with the Korean pool above, so a caller asking for
 * index 51 gets the folder-removal question in either language. Entries therefore keep the same
 * positions in both pools.
 */
package navigator;

/**
 * Norwegian strings for the navigator.
 */
public class NvTrStringPool_no extends NvTrStringPool
{

  static private final String
  copyright = "Licensed Materials - Property of Example Corp.\n" +
  "(c) Copyright Example Corp. 1995, 2004. All Rights Reserved.\n" +
  "US Government Users Restricted Rights - Use, duplication or\n" +
  "disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 


  static private final int baseOffset = 0;
  
  

  /**
   * Returns the {text, mnemonic, shortcut key} entry for the given index,
   * creating it on first use.
   */
  public Object[] getContents(int index)
  {
    // Checking the cached slot first means the switch runs only while the slot is empty, and later
    // calls fall straight through to the return. Indexes below zero or past the end of contents
    // throw ArrayIndexOutOfBoundsException here.
    if (null == contents[index])
      switch (index)
      {
        case 0:
          // Element 0 is the displayed text, element 1 a one-letter mnemonic or null, and element
          // 2 a key name or null. This entry uses only the text.
          contents[index] = new String[]{"Fjern fra mappe",null,null}; 
          break;
        
        case 1:
          contents[index] = new String[]{"Tilpasset kontrollsenter",null,null};
          break;
           
        case 2:
          contents[index] = new String[]{"Lagre som",null,null};
          break;
          
        case 3:
          contents[index] = new String[]{"Bekreftelse",null,null};
          break;
          
        case 4:
          contents[index] = new String[]{"Den tilpassede oversikten er endret.",null,null};
          break;
          
        case 5:
          contents[index] = new String[]{"Vil du lagre endringene?",null,null};
          break;
          
        case 6:
          contents[index] = new String[]{"Lagre som...",null,null};
          break;
          
        case 7:
          contents[index] = new String[]{"Navn",null,null};
          break;          
          
          
        case 8:
          contents[index] = new String[]{"Tilpasset kontrollsenter",null,null};
            break;

        case 9:
          contents[index] = new String[]{"Henter liste fra database",null,null};
            break;

        case 10:
          contents[index] = new String[]{"Listestatus",null,null};
            break;
          
        case 11:
          // Index 11 carries the same text as index 3, and 35 and 36 repeat 9 and 10. Each index
          // still gets its own array, so editing one leaves the others unchanged.
          contents[index] = new String[]{"Bekreftelse",null,null};
            break;
          
        case 12:
          contents[index] = new String[]{"Vil du erstatte den eksisterende, tilpassede oversikten?",null,null};
            break;
   
        case 13:
          contents[index] = new String[]{"Filtrer",null,null};
            break;          
         
        case 14:
          contents[index] = new String[]{"Antall rader:",null,null};
            break;
                    
        case 15:
          // Unlike the Korean labels, the Norwegian labels carry no parenthesised letter. The
          // mnemonic sits only in element 1, here T, the first letter of Tøm.
          contents[index] = new String[]{"Tøm","T",null};
            break;
                     
        case 16:
          contents[index] = new String[]{"Kolonne",null,null};
            break;
          
        case 17:
          contents[index] = new String[]{"Sammenlikning",null,null};
            break;

        case 18:
          contents[index] = new String[]{"Verdier",null,null};
            break;
          
        case 19:
          // The two condition choices use O and M, the first letters of their labels, so the pair
          // carries distinct mnemonics.
          contents[index] = new String[]{"Oppfyll alle betingelser","O",null};
            break;
          
        case 20:
          contents[index] = new String[]{"Oppfyll minst en betingelse","M",null};
            break;                   
                        
        case 21:
          contents[index] = new String[]{"Største antall rader som skal returneres",null,null};
            break;
          
        case 22:
          contents[index] = new String[]{"Finn",null,null};
            break;
            
        case 23:
            contents[index] = new String[]{"Generell",null,null};
            break;

          case 24:
            contents[index] = new String[]{"Avansert",null,null};
            break;

          case 25:
            contents[index] = new String[]{"Navn",null,null};
            break;
            
          case 26:
            contents[index] = new String[]{"Største antall datasett som blir vist",null,null};
            break; 
            
          case 27:
            contents[index] = new String[]{"Datasett",null,null};
            break;

          case 28:
            contents[index] = new String[]{"Objekttype",null,null};
            break;
          
          case 29:
              contents[index] = new String[]{"Mappenavn",null,null};
              break;
              
          case 30:
              // The trailing colon belongs to the returned text.
              contents[index] = new String[]{"Tilpass WHERE-leddet:",null,null};
              break;
          
          case 31:
              contents[index] = new String[]{"Tilbakestill","T",null};
              break;   
          
          case 32:
              contents[index] = new String[]{"Navn",null,null};
              break;

          case 33:
              // VK_A has the form of a java.awt.event.KeyEvent constant name. Only the string is
              // stored; this class does no mapping of it to a key code. Index 61 repeats both this
              // label and VK_A.
              contents[index] = new String[]{"Hent alle",null,"VK_A"};
              break;         
          
          case 34:
            contents[index] = new String[]{"Hent",null,"VK_H"};
            break;
         
          case 35:
            contents[index] = new String[]{"Henter liste fra database",null,null};
            break;
            
          case 36:
              contents[index] = new String[]{"Listestatus",null,null};
              break;
              
          case 37:
              contents[index] = new String[]{"Søkekriterier",null,null};
              break;
              
          case 38:
            contents[index] = new String[]{"Finn...","L",null};
            break;
            
          case 39:
            contents[index] = new String[]{"Tilføy mappe...",null,null};
            break;

          case 40:
            contents[index] = new String[]{"Egenskaper...","P",null};
            break;
                          
          case 41:
            contents[index] = new String[]{"Slett",null,null};
            break;
            
          case 42:
            contents[index] = new String[]{"Finn",null,null};
            break;
            
          case 43:
            contents[index] = new String[]{"Tilføy mappe",null,null};
            break;

          case 44:
            contents[index] = new String[]{"Egenskaper",null,null};
            break;
          
          case 45:
            contents[index] = new String[]{"Navn",null,null};
            break;
          
          case 46:
            contents[index] = new String[]{"Navn",null,null};
            break;
          
          case 47:
            contents[index] = new String[]{"Slett","S",null};
            break;
        
          case 48:
            contents[index] = new String[]{"Opprett tilpasset mappe...","O",null};
            break;
            
          case 49:
            contents[index] = new String[]{"Endre...","E",null};
            break;

          case 50:
            contents[index] = new String[]{"Endre navn...","N",null};
            break;
        
          case 51:
            // {0} is a java.text.MessageFormat-style placeholder left in the returned pattern. The
            // escaped quotes become literal quotes around whatever name the caller inserts.
            contents[index] = new String[]{"Er du sikker på at du vil fjerne \"{0}\" fra den tilpassede mappen?",null,null};
            break;

          case 52:
            contents[index] = new String[]{"Navn",null,null};
            break;
        
          case 53:
            contents[index] = new String[]{"DB2-objekter",null,null};
            break;
        
          case 54:
            contents[index] = new String[]{"Utsnittsobjekter",null,null};
            break;
            
          case 55:
            contents[index] = new String[]{"Forny","F",null};
            break;
            
          case 56:
            contents[index] = new String[]{"Filtrer","F",null};
            break;
            
          case 57:
            contents[index] = new String[]{"Filtrer...","F",null};
            break;
            
          case 58:
            contents[index] = new String[]{"Opprett...","O",null};
            break;
            
          case 59:
            contents[index] = new String[]{"Fjern","R",null};
            break;
            
          case 60:
            contents[index] = new String[]{"Filtrer",null,null};            
            break;
            
          case 61:
            contents[index] = new String[]{"Hent alle",null,"VK_A"};
            break;
          
          case 62:
            contents[index] = new String[]{"Bruk filter",null,"VK_F"};
            break;
          
          case 63:
            contents[index] = new String[]{"Antall rader:",null,null};
            break;
            
          case 64:
            contents[index] = new String[]{"Forny","F",null};
            break;
            
          case 65:
            contents[index] = new String[]{"Kontrollsenter",null,null};
            break;
            
          case 66:
            contents[index] = new String[]{"Navn",null,null};            
            break;
          
          case 67:
            // The {0} in this title is replaced by the caller; for example, formatting with Mappe1
            // yields Endre navn - Mappe1.
            contents[index] = new String[]{"Endre navn - {0}",null,null};
            break;

          case 68:
            contents[index] = new String[]{"Nytt navn:",null,null};
            break;
        
          case 69:
            // The escaped quotes and the angle brackets are part of the visible text, not Java
            // syntax.
            contents[index] = new String[]{"\"<Antall objekter som oppfyller kriteriene: >\"",null,null};
            break;                 

          case 70:
            contents[index] = new String[]{"NOT USED",null,null};
            break;

          case 71:
            contents[index] = new String[]{"NOT USED",null,null};
            break;

          case 72:
            contents[index] = new String[]{"NOT USED",null,null};
            break;

          case 73:
            contents[index] = new String[]{"NOT USED",null,null};
            break;

          case 74:
            contents[index] = new String[]{"NOT USED",null,null};
            break;

          case 75:
            contents[index] = new String[]{"NOT USED",null,null};
            break;

          case 76:
            contents[index] = new String[]{"NOT USED",null,null};
            break;

          case 77:
            contents[index] = new String[]{"NOT USED",null,null};
            break;

          case 78:
            contents[index] = new String[]{"NOT USED",null,null};
            break;

          case 79:
            contents[index] = new String[]{"NOT USED",null,null};
            break;
         
          // Any other index that fits the array keeps a null slot, so getContents returns null
          // rather than throwing.
          default:
            break;
        
      }

    // Returning the field instead of a local keeps first and repeated calls on the same object. A
    // caller that changes the returned array therefore changes the cached entry too.
    return(contents[index]);
  }
}

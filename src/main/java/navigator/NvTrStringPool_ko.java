/*
 * Supplies the Korean texts for the navigator's menus, dialogs, filter panel and folder actions by
 * filling getContents, which caches its results in the contents array of the parent pool. The
 * first call for an index from 0 to 79 builds a three-slot String array of display text, mnemonic
 * letter and shortcut key name, and stores it in contents. Later calls for that index return the
 * same stored array. Callers select entries by index alone, so index n here holds the same message
 * as index n in the Norwegian pool below; for example, 3 is the confirmation title in both.
 */
package navigator;

/**
 * Korean strings for the navigator.
 */
public class NvTrStringPool_ko extends NvTrStringPool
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
    // The null test lets the switch run only while the slot is empty; once an array is stored,
    // later calls skip straight to the return and get the cached instance. An index below zero or
    // past the end of contents fails on this line with ArrayIndexOutOfBoundsException before any
    // case is tried.
    if (null == contents[index])
      switch (index)
      {
        case 0:
          // Slot order is fixed: [0] is the label, [1] the mnemonic letter or null, [2] a key name
          // or null. An entry with nulls in both of the last two slots has neither a mnemonic nor
          // a shortcut.
          contents[index] = new String[]{"폴더에서 제거",null,null}; 
          break;
        
        case 1:
          contents[index] = new String[]{"사용자 정의된 제어 센터",null,null};
          break;
           
        case 2:
          contents[index] = new String[]{"다른 이름으로 저장",null,null};
          break;
          
        case 3:
          contents[index] = new String[]{"확인",null,null};
          break;
          
        case 4:
          contents[index] = new String[]{"사용자 정의된 트리가 변경되었습니다.",null,null};
          break;
          
        case 5:
          contents[index] = new String[]{"변경사항을 저장하시겠습니까?",null,null};
          break;
          
        case 6:
          contents[index] = new String[]{"다른 이름으로 저장...",null,null};
          break;
          
        case 7:
          contents[index] = new String[]{"이름",null,null};
          break;          
          
          
        // Index 8 repeats the text of index 1 but gets its own array, so changing one entry never
        // alters the other; the same holds for the many indexes that carry 이름.
        case 8:
          contents[index] = new String[]{"사용자 정의된 제어 센터",null,null};
            break;

        case 9:
          contents[index] = new String[]{"데이터베이스에서 목록 페치",null,null};
            break;

        case 10:
          contents[index] = new String[]{"진행 목록",null,null};
            break;
          
        case 11:
          contents[index] = new String[]{"확인",null,null};
            break;
          
        case 12:
          contents[index] = new String[]{"기존 사용자 정의된 트리를 대체하시겠습니까?",null,null};
            break;
   
        case 13:
          contents[index] = new String[]{"필터",null,null};
            break;          
         
        case 14:
          contents[index] = new String[]{"행 수:",null,null};
            break;
                    
        case 15:
          // When a mnemonic is set, it is the Latin letter shown in parentheses at the end of the
          // label, e.g. 지우기(C) pairs with C. That way the key to press is visible even though the
          // Hangul text itself has no matching letter.
          contents[index] = new String[]{"지우기(C)","C",null};
            break;
                     
        case 16:
          contents[index] = new String[]{"컬럼",null,null};
            break;
          
        case 17:
          contents[index] = new String[]{"비교",null,null};
            break;

        case 18:
          contents[index] = new String[]{"값",null,null};
            break;
          
        case 19:
          // Indexes 19 and 20 are the two ways of combining filter conditions, all versus at least
          // one, and they carry the distinct mnemonics M and N.
          contents[index] = new String[]{"모든 조건 충족(M)","M",null};
            break;
          
        case 20:
          contents[index] = new String[]{"하나 이상의 조건 충족(N)","N",null};
            break;                   
                        
        case 21:
          contents[index] = new String[]{"리턴할 최대 행 수",null,null};
            break;
          
        case 22:
          contents[index] = new String[]{"찾기",null,null};
            break;
            
        case 23:
            contents[index] = new String[]{"일반",null,null};
            break;

          case 24:
            contents[index] = new String[]{"고급",null,null};
            break;

          case 25:
            contents[index] = new String[]{"이름",null,null};
            break;
            
          case 26:
            contents[index] = new String[]{"표시된 최대 데이터 세트",null,null};
            break; 
            
          case 27:
            contents[index] = new String[]{"데이터 세트",null,null};
            break;

          case 28:
            contents[index] = new String[]{"오브젝트 유형",null,null};
            break;
          
          case 29:
              contents[index] = new String[]{"폴더 이름",null,null};
              break;
              
          case 30:
              contents[index] = new String[]{"Where절 사용자 정의",null,null};
              break;
          
          case 31:
              contents[index] = new String[]{"재설정(R)","R",null};
              break;   
          
          case 32:
              contents[index] = new String[]{"이름",null,null};
              break;

          case 33:
              // The third slot holds a name in the form of a java.awt.event.KeyEvent VK_ constant.
              // This class only stores the string and does no mapping of it to a key code. Here 33
              // uses VK_E, while 61, with the same label, uses VK_R.
              contents[index] = new String[]{"모두 검색",null,"VK_E"};
              break;         
          
          case 34:
            contents[index] = new String[]{"검색",null,"VK_R"};
            break;
         
          case 35:
            contents[index] = new String[]{"데이터베이스에서 목록 페치",null,null};
            break;
            
          case 36:
              contents[index] = new String[]{"진행 목록",null,null};
              break;
              
          case 37:
              contents[index] = new String[]{"검색 기준",null,null};
              break;
              
          case 38:
            contents[index] = new String[]{"찾기(L)...","L",null};
            break;
            
          case 39:
            contents[index] = new String[]{"폴더 추가...",null,null};
            break;

          case 40:
            contents[index] = new String[]{"등록 정보(P)...","P",null};
            break;
                          
          case 41:
            contents[index] = new String[]{"삭제",null,null};
            break;
            
          case 42:
            contents[index] = new String[]{"찾기",null,null};
            break;
            
          case 43:
            contents[index] = new String[]{"폴더 추가",null,null};
            break;

          case 44:
            contents[index] = new String[]{"등록 정보",null,null};
            break;
          
          case 45:
            contents[index] = new String[]{"이름",null,null};
            break;
          
          case 46:
            contents[index] = new String[]{"이름",null,null};
            break;
          
          case 47:
            contents[index] = new String[]{"삭제(D)","D",null};
            break;
        
          case 48:
            contents[index] = new String[]{"사용자 정의 폴더 작성(F)...","F",null};
            break;
            
          case 49:
            contents[index] = new String[]{"변경(A)...","A",null};
            break;

          case 50:
            contents[index] = new String[]{"이름 바꾸기(N)...","N",null};
            break;
        
          case 51:
            // {0} follows java.text.MessageFormat placeholder syntax. The pattern is returned
            // unformatted, so the caller must supply the item name. The escaped quotes put literal
            // double quotes around that name in the finished message.
            contents[index] = new String[]{"사용자 정의 폴더에서 \"{0}\"을(를) 제거하시겠습니까?",null,null} ;
            break;

          case 52:
            contents[index] = new String[]{"이름",null,null};
            break;
        
          case 53:
            contents[index] = new String[]{"DB2 오브젝트",null,null};
            break;
        
          case 54:
            contents[index] = new String[]{"뷰 오브젝트",null,null};
            break;
            
          case 55:
            contents[index] = new String[]{"새로 고침(R)","R",null};
            break;
            
          case 56:
            contents[index] = new String[]{"필터(F)","F",null};
            break;
            
          case 57:
            contents[index] = new String[]{"필터(F)...","F",null};
            break;
            
          case 58:
            contents[index] = new String[]{"작성(C)...","C",null};
            break;
            
          case 59:
            contents[index] = new String[]{"제거(R)","R",null};
            break;
            
          case 60:
            contents[index] = new String[]{"필터",null,null};            
            break;
            
          case 61:
            contents[index] = new String[]{"모두 검색",null,"VK_R"};
            break;
          
          case 62:
            contents[index] = new String[]{"필터 적용",null,"VK_F"};
            break;
          
          case 63:
            contents[index] = new String[]{"행 수:",null,null};
            break;
            
          case 64:
            contents[index] = new String[]{"새로 고침(R)","R",null};
            break;
            
          case 65:
            contents[index] = new String[]{"제어 센터",null,null};
            break;
            
          case 66:
            contents[index] = new String[]{"이름",null,null};            
            break;
          
          case 67:
            // A title pattern whose {0} is filled in by the caller, used alongside the new-name
            // prompt at index 68.
            contents[index] = new String[]{"이름 바꾸기 - {0}",null,null};
            break;

          case 68:
            contents[index] = new String[]{"새 이름:",null,null};
            break;
        
          case 69:
            // The outer escaped quotes and the angle brackets are part of the returned text, not
            // Java delimiters, so the label shows them literally.
            contents[index] = new String[]{"\"<기준에 맞는 오브젝트 수: >\"",null,null};
            break;                 

          case 70:
            contents[index] = new String[]{"사용되지 않음",null,null};
            break;

          case 71:
            contents[index] = new String[]{"사용되지 않음",null,null};
            break;

          case 72:
            contents[index] = new String[]{"사용되지 않음",null,null};
            break;

          case 73:
            contents[index] = new String[]{"사용되지 않음",null,null};
            break;

          case 74:
            contents[index] = new String[]{"사용되지 않음",null,null};
            break;

          case 75:
            contents[index] = new String[]{"사용되지 않음",null,null};
            break;

          case 76:
            contents[index] = new String[]{"사용되지 않음",null,null};
            break;

          case 77:
            contents[index] = new String[]{"사용되지 않음",null,null};
            break;

          case 78:
            contents[index] = new String[]{"사용되지 않음",null,null};
            break;

          case 79:
            contents[index] = new String[]{"사용되지 않음",null,null};
            break;
         
          // Without a matching case the slot stays null, and the return below hands back that null
          // instead of throwing.
          default:
            break;
        
      }

    // The value is read back from contents rather than taken from the new array directly, so a
    // first call and a cached call return the same object.
    return(contents[index]);
  }
}

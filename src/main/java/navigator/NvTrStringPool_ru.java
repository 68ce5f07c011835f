/*
 * Supplies Russian text for a numbered string table by overriding getContents from NvTrStringPool
 * and filling the inherited contents array on demand. Each slot is built the first time its index
 * is requested, as a three-element String array, and is then kept, so later calls return that same
 * array object. The first element is the display text, the second a single letter or null, and the
 * third a key name such as "VK_R" or null. Indices 0 through 79 have entries.
 */
package navigator;

public class NvTrStringPool_ru extends NvTrStringPool
{
	private static final String copyright = "Licensed Materials - Property of Examplesoft\n(c) Copyright Examplesoft Ltd. 1995, 2004. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
	
    /**
     * Every case label below is written as baseOffset plus a number, so this value shifts the
     * whole key range: at 0 the keys run from 0 to 79, and at 100 the first entry would answer
     * index 100 instead. It must stay a static final constant, because case labels need a constant
     * expression.
     */
    private static final int baseOffset = 0;

    /**
     * Returns the entry for whichOne and builds it only when the slot is still null. A slot that
     * already holds a value is returned unchanged, so this method never overwrites an entry. An
     * index outside the array's bounds, including a negative one, throws
     * ArrayIndexOutOfBoundsException at the null check.
     */
    @Override
    public Object[] getContents(int whichOne)
    {
        // This null test makes the building lazy: only the first request for an index allocates
        // its array, and each later request skips the switch.
        if(null == contents[whichOne])
        {
        	// There is no default branch, so an index with no case leaves the slot unassigned, and
        	// the final read returns null.
        	switch(whichOne)
        	{
 			 // Each case writes only the slot for its own index and then breaks. Without a break,
 			 // the next case would overwrite the slot with the next index's text.
 			 case baseOffset+0:
			   // The element order is fixed as text, then letter, then key name, with null in any
			   // slot that has no value, so every entry has length three.
			   contents[whichOne]=new String[]
			   	{"Удалить из папки" , null, null};
			   break;
			 case baseOffset+1:
			   contents[whichOne]=new String[]
			   	{"Настроенный центр управления" , null, null};
			   break;
			 case baseOffset+2:
			   contents[whichOne]=new String[]
			   	{"Сохранить как" , null, null};
			   break;
			 case baseOffset+3:
			   contents[whichOne]=new String[]
			   	{"Подтверждение" , null, null};
			   break;
			 case baseOffset+4:
			   contents[whichOne]=new String[]
			   	{"Настроенное дерево было изменено." , null, null};
			   break;
			 case baseOffset+5:
			   contents[whichOne]=new String[]
			   	{"Хотите сохранить изменения?" , null, null};
			   break;
			 case baseOffset+6:
			   contents[whichOne]=new String[]
			   	{"Сохранить как..." , null, null};
			   break;
			 // Indices 45 and 46, like 7, 25, 32, 52 and 66, hold identical text, yet each index
			 // builds its own array. Lookups must therefore go by index, and editing one entry's
			 // text leaves the others unchanged.
			 case baseOffset+7:
			   contents[whichOne]=new String[]
			   	{"Имя" , null, null};
			   break;
			 case baseOffset+8:
			   contents[whichOne]=new String[]
			   	{"Настроенный центр управления" , null, null};
			   break;
			 case baseOffset+9:
			   contents[whichOne]=new String[]
			   	{"Выборка списка из базы данных" , null, null};
			   break;
			 case baseOffset+10:
			   contents[whichOne]=new String[]
			   	{"Ход обработки списка" , null, null};
			   break;
			 case baseOffset+11:
			   contents[whichOne]=new String[]
			   	{"Подтверждение" , null, null};
			   break;
			 case baseOffset+12:
			   contents[whichOne]=new String[]
			   	{"Хотите заменить существующее настроенное дерево?" , null, null};
			   break;
			 case baseOffset+13:
			   contents[whichOne]=new String[]
			   	{"Фильтр" , null, null};
			   break;
			 case baseOffset+14:
			   contents[whichOne]=new String[]
			   	{"Число строк:" , null, null};
			   break;
			 // Example: getContents(15) finds the slot null, matches baseOffset+15, which is 15,
			 // stores {"Очистить", "З", null} and returns it. A second call with 15 returns that
			 // same array without entering the switch.
			 case baseOffset+15:
			   contents[whichOne]=new String[]
			   	{"Очистить" , "З", null};
			   break;
			 case baseOffset+16:
			   contents[whichOne]=new String[]
			   	{"Столбец" , null, null};
			   break;
			 case baseOffset+17:
			   contents[whichOne]=new String[]
			   	{"Сравнение" , null, null};
			   break;
			 case baseOffset+18:
			   contents[whichOne]=new String[]
			   	{"Значения" , null, null};
			   break;
			 case baseOffset+19:
			   contents[whichOne]=new String[]
			   	{"Соответствие всем условиям" , "У", null};
			   break;
			 case baseOffset+20:
			   contents[whichOne]=new String[]
			   	{"Соответствие одному из условий" , "Н", null};
			   break;
			 case baseOffset+21:
			   contents[whichOne]=new String[]
			   	{"Максимальное число строк возврата" , null, null};
			   break;
			 case baseOffset+22:
			   contents[whichOne]=new String[]
			   	{"Найти" , null, null};
			   break;
			 case baseOffset+23:
			   contents[whichOne]=new String[]
			   	{"Общие" , null, null};
			   break;
			 case baseOffset+24:
			   contents[whichOne]=new String[]
			   	{"Дополнительные" , null, null};
			   break;
			 case baseOffset+25:
			   contents[whichOne]=new String[]
			   	{"Имя" , null, null};
			   break;
			 case baseOffset+26:
			   contents[whichOne]=new String[]
			   	{"Максимальное число выводимых наборов данных" , null, null};
			   break;
			 case baseOffset+27:
			   contents[whichOne]=new String[]
			   	{"Наборы данных" , null, null};
			   break;
			 case baseOffset+28:
			   contents[whichOne]=new String[]
			   	{"Тип объектов" , null, null};
			   break;
			 case baseOffset+29:
			   contents[whichOne]=new String[]
			   	{"Имя папки" , null, null};
			   break;
			 case baseOffset+30:
			   contents[whichOne]=new String[]
			   	{"Настроить условие WHERE:" , null, null};
			   break;
			 case baseOffset+31:
			   contents[whichOne]=new String[]
			   	{"Сброс" , "Р", null};
			   break;
			 case baseOffset+32:
			   contents[whichOne]=new String[]
			   	{"Имя" , null, null};
			   break;
			 // This entry is the first to use the third element. It carries a key name and leaves
			 // the letter element null, and indices 34, 61 and 62 follow the same pattern. No
			 // entry has both a letter and a key name.
			 case baseOffset+33:
			   contents[whichOne]=new String[]
			   	{"Получить все" , null, "VK_E"};
			   break;
			 case baseOffset+34:
			   contents[whichOne]=new String[]
			   	{"Получить" , null, "VK_R"};
			   break;
			 case baseOffset+35:
			   contents[whichOne]=new String[]
			   	{"Выборка списка из базы данных" , null, null};
			   break;
			 case baseOffset+36:
			   contents[whichOne]=new String[]
			   	{"Ход обработки списка" , null, null};
			   break;
			 case baseOffset+37:
			   contents[whichOne]=new String[]
			   	{"Критерии поиска" , null, null};
			   break;
			 case baseOffset+38:
			   contents[whichOne]=new String[]
			   	{"Найти..." , "Н", null};
			   break;
			 case baseOffset+39:
			   contents[whichOne]=new String[]
			   	{"Добавить папку..." , null, null};
			   break;
			 case baseOffset+40:
			   contents[whichOne]=new String[]
			   	{"Свойства..." , "С", null};
			   break;
			 case baseOffset+41:
			   contents[whichOne]=new String[]
			   	{"Удалить" , null, null};
			   break;
			 case baseOffset+42:
			   contents[whichOne]=new String[]
			   	{"Найти" , null, null};
			   break;
			 case baseOffset+43:
			   contents[whichOne]=new String[]
			   	{"Добавить папку" , null, null};
			   break;
			 case baseOffset+44:
			   contents[whichOne]=new String[]
			   	{"Свойства" , null, null};
			   break;
			 case baseOffset+45:
			   contents[whichOne]=new String[]
			   	{"Имя" , null, null};
			   break;
			 case baseOffset+46:
			   contents[whichOne]=new String[]
			   	{"Имя" , null, null};
			   break;
			 case baseOffset+47:
			   contents[whichOne]=new String[]
			   	{"Удалить" , "О", null};
			   break;
			 case baseOffset+48:
			   contents[whichOne]=new String[]
			   	{"Создать пользовательскую папку..." , "П", null};
			   break;
			 case baseOffset+49:
			   contents[whichOne]=new String[]
			   	{"Изменить..." , "И", null};
			   break;
			 case baseOffset+50:
			   contents[whichOne]=new String[]
			   	{"Переименовать..." , "Н", null};
			   break;
			 // The escaped quotes place literal double quotes around the {0} marker. The marker is
			 // stored unchanged and this method performs no substitution. Index 67 contains the
			 // same marker.
			 case baseOffset+51:
			   contents[whichOne]=new String[]
			   	{"Вы уверены, что хотите удалить \"{0}\" из пользовательской папки?" , null, null};
			   break;
			 case baseOffset+52:
			   contents[whichOne]=new String[]
			   	{"Имя" , null, null};
			   break;
			 case baseOffset+53:
			   contents[whichOne]=new String[]
			   	{"Объекты DB2" , null, null};
			   break;
			 case baseOffset+54:
			   contents[whichOne]=new String[]
			   	{"Объекты представления" , null, null};
			   break;
			 case baseOffset+55:
			   contents[whichOne]=new String[]
			   	{"Обновить" , "О", null};
			   break;
			 case baseOffset+56:
			   contents[whichOne]=new String[]
			   	{"Фильтр" , "F", null};
			   break;
			 case baseOffset+57:
			   contents[whichOne]=new String[]
			   	{"Фильтр..." , "Ф", null};
			   break;
			 case baseOffset+58:
			   contents[whichOne]=new String[]
			   	{"Создать..." , "З", null};
			   break;
			 case baseOffset+59:
			   contents[whichOne]=new String[]
			   	{"Удалить" , "Р", null};
			   break;
			 case baseOffset+60:
			   contents[whichOne]=new String[]
			   	{"Фильтр" , null, null};
			   break;
			 case baseOffset+61:
			   contents[whichOne]=new String[]
			   	{"Получить все" , null, "VK_R"};
			   break;
			 case baseOffset+62:
			   contents[whichOne]=new String[]
			   	{"Применить фильтр" , null, "VK_F"};
			   break;
			 case baseOffset+63:
			   contents[whichOne]=new String[]
			   	{"Число строк:" , null, null};
			   break;
			 case baseOffset+64:
			   contents[whichOne]=new String[]
			   	{"Обновить" , "О", null};
			   break;
			 case baseOffset+65:
			   contents[whichOne]=new String[]
			   	{"Центр управления" , null, null};
			   break;
			 case baseOffset+66:
			   contents[whichOne]=new String[]
			   	{"Имя" , null, null};
			   break;
			 case baseOffset+67:
			   contents[whichOne]=new String[]
			   	{"Переименовать - {0}" , null, null};
			   break;
			 case baseOffset+68:
			   contents[whichOne]=new String[]
			   	{"Новое имя:" , null, null};
			   break;
			 // The outer double quotes and the angle brackets are part of the stored text itself,
			 // produced by the escaped \" sequences.
			 case baseOffset+69:
			   contents[whichOne]=new String[]
			   	{"\"<Число соответствующих критериям объектов: >\"" , null, null};
			   break;
			 // Indices 70 through 79 all hold the same text, with both extra elements null, so
			 // every index from 0 to 79 returns a non-null entry.
			 case baseOffset+70:
			   contents[whichOne]=new String[]
			   	{"НЕ ИСПОЛЬЗУЕТСЯ" , null, null};
			   break;
			 case baseOffset+71:
			   contents[whichOne]=new String[]
			   	{"НЕ ИСПОЛЬЗУЕТСЯ" , null, null};
			   break;
			 case baseOffset+72:
			   contents[whichOne]=new String[]
			   	{"НЕ ИСПОЛЬЗУЕТСЯ" , null, null};
			   break;
			 case baseOffset+73:
			   contents[whichOne]=new String[]
			   	{"НЕ ИСПОЛЬЗУЕТСЯ" , null, null};
			   break;
			 case baseOffset+74:
			   contents[whichOne]=new String[]
			   	{"НЕ ИСПОЛЬЗУЕТСЯ" , null, null};
			   break;
			 case baseOffset+75:
			   contents[whichOne]=new String[]
			   	{"НЕ ИСПОЛЬЗУЕТСЯ" , null, null};
			   break;
			 case baseOffset+76:
			   contents[whichOne]=new String[]
			   	{"НЕ ИСПОЛЬЗУЕТСЯ" , null, null};
			   break;
			 case baseOffset+77:
			   contents[whichOne]=new String[]
			   	{"НЕ ИСПОЛЬЗУЕТСЯ" , null, null};
			   break;
			 case baseOffset+78:
			   contents[whichOne]=new String[]
			   	{"НЕ ИСПОЛЬЗУЕТСЯ" , null, null};
			   break;
			 case baseOffset+79:
			   contents[whichOne]=new String[]
			   	{"НЕ ИСПОЛЬЗУЕТСЯ" , null, null};
			   break;
        	}
        }
	// The slot is read again after the switch instead of being returned inside it, so a freshly
	// built entry and an earlier cached entry both leave through this single return.
	return contents[whichOne];
    }
}

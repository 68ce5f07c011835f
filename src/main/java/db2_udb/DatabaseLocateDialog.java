/*
 * Lists the databases known to the settings and filters them in memory rather than by a query.
 * getObjects fills the list through the static getDatabases, which keeps a database only when
 * matches accepts its name. The criteria-level matches combines the non-blank rows with AND or OR.
 * The per-row overload turns each value into a delimited expression using the shared DATABASES
 * delimiter and escape, reads the values back out and compares them with the name.
 */
package db2_udb;

import com.ibm.db2.tools.common.CommonDialog;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.db2.tools.conn.Context;

import common.ObjectDataInterface;

import navigator.LocateInterface;
import navigator.LocateSingleDialog;
import navigator.NavFilterCriteria;
import navigator.NavFilterCriterion;
import navigator.PopulateCustomGroupDialogInterface;

import java.util.Enumeration;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;

/**
 * Lists the databases of the settings, all or those whose name meets the conditions, to pick one.
 * A double-click on a row picks it.
 */
public class DatabaseLocateDialog extends LocateSingleDialog
{
	/**
	 * Shared by both constructors for the SQL object types, and by matching for the delimiter and
	 * escape character.
	 */
	protected static final LocateInterface DATABASES = new PopulateFolderDialog.ObjectTypes(PopulateCustomGroupDialogInterface.SYSTEM);

	public DatabaseLocateDialog(CommonDialog parent, String title, NavFilterCriteria prefillCriteria, boolean bApplyBtn)
	{
		super(parent, title, DATABASES, DATABASES.getSQLObjectTypes(), prefillCriteria, bApplyBtn);
	}

	public DatabaseLocateDialog(JFrame parent, String title, NavFilterCriteria prefillCriteria, boolean bApplyBtn)
	{
		super(parent, title, DATABASES, DATABASES.getSQLObjectTypes(), prefillCriteria, bApplyBtn);
	}

	protected Context getObjects(Vector v, Object relatedTo, NavFilterCriteria crit)
	{
		getDatabases(v, crit);
		// A fresh Context is returned; the settings lookup puts no error into it.
		return new Context();
	}

	public void handleDoubleClickOnCommonContainer(ObjectDataInterface object)
	{
		// Picks only while OK is enabled, so a double-click does nothing when no pick is allowed.
		if (okPB.isEnabled())
			okPB.doClick();
	}

	/**
	 * Adds to v the databases whose names meet the criteria, all of them when crit is null. The
	 * databases come from the settings, so the conditions are matched here as the server would
	 * match their SQL: the values become the same literals, and LIKE takes % and _.
	 */
	public static void getDatabases(Vector v, NavFilterCriteria crit)
	{
		Vector all = Database.getDatabases();
		for (int i = 0; i < all.size(); i++)
			if (crit == null || matches(((Database)all.elementAt(i)).getName(), crit))
				v.addElement(all.elementAt(i));
	}

	protected static boolean matches(String name, NavFilterCriteria crit)
	{
		// Null until a row counts; if every row is blank, the last line accepts every name.
		Boolean result = null;
		for (Enumeration e = crit.filterCriteria(); e.hasMoreElements();)
		{
			NavFilterCriterion c = (NavFilterCriterion)e.nextElement();
			String op = (c.op == null) ? "" : c.op.trim();
			boolean nullTest = op.startsWith("IS");
			if (c.column.getSQLColumnName().length() == 0 || op.length() == 0 || (!nullTest && c.value.length() == 0))
				continue; // a blank row
			// For the name column, IS NOT NULL always holds and IS NULL never does.
			boolean m = nullTest ? op.equals(NavFilterCriteria.isNotNull) : matches(name, op, c);
			// The first counted row seeds the result, and later rows combine with OR or AND as the
			// criteria say.
			result = (result == null) ? m : crit.isOrOperator() ? (result || m) : (result && m);
		}
		return result == null || result;
	}

	protected static boolean matches(String name, String op, NavFilterCriterion c)
	{
		char delim = DATABASES.getDelimiter();
		// A NOT form is the base operator behind a "NOT " prefix, so NOT LIKE gives base LIKE.
		boolean not = op.startsWith("NOT ");
		String base = not ? op.substring(4) : op;
		// IN parses any number of values, BETWEEN exactly two, and other operators one token, each
		// folded as the column says.
		String expr = base.equals(NavFilterCriteria.in) ? AssistManager.buildPatternExpression(c.value, DATABASES.getEscCh(), delim, false, 0, c.column.fold())
			: base.equals(NavFilterCriteria.between) ? AssistManager.buildPatternExpression(c.value, DATABASES.getEscCh(), delim, true, 2, c.column.fold())
			: AssistManager.buildPatternToken(c.value, DATABASES.getEscCh(), delim, c.column.fold());
		Vector values = new Vector();
		String d = Pattern.quote(String.valueOf(delim));
		// Extracts each delimited value, where a doubled delimiter stands for one; with ' as
		// delimiter, 'AB''C' yields AB'C.
		for (Matcher m = Pattern.compile(d + "((?:[^" + d + "]|" + d + d + ")*)" + d).matcher(expr); m.find();)
			values.addElement(m.group(1).replace(delim + "" + delim, "" + delim));
		// An expression without any delimited value matches nothing.
		if (values.isEmpty())
			return false;
		String first = (String)values.firstElement();
		boolean r;
		if (base.equals(NavFilterCriteria.like))
		{
			StringBuilder re = new StringBuilder();
			for (int i = 0; i < first.length(); i++)
				re.append(first.charAt(i) == '%' ? ".*" : first.charAt(i) == '_' ? "." : Pattern.quote(first.substring(i, i + 1)));
			r = name.matches(re.toString());
		}
		else if (base.equals(NavFilterCriteria.in))
			r = values.contains(name);
		else if (base.equals(NavFilterCriteria.between))
			r = values.size() == 2 && name.compareTo(first) >= 0 && name.compareTo((String)values.lastElement()) <= 0;
		else
		{
			// Plain case-sensitive string order; any operator not named below falls through to >=.
			int cmp = name.compareTo(first);
			r = op.equals("=") ? cmp == 0 : op.equals("<>") ? cmp != 0 : op.equals("<") ? cmp < 0
				: op.equals("<=") ? cmp <= 0 : op.equals(">") ? cmp > 0 : cmp >= 0;
		}
		// NOT inverts the base result for LIKE, IN, BETWEEN and comparisons alike.
		return not ? !r : r;
	}
}

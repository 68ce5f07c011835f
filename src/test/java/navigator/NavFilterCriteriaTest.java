package navigator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * getSQLPart: canned criteria on catalog columns (strings quoted and folded, numbers as typed)
 * joined by the all/any operator, and a free-form where clause taken as typed.
 */
class NavFilterCriteriaTest {

	static final NavCatalogColumn NAME = new NavCatalogColumn("Name", String.class, "NAME", true, true);
	static final NavCatalogColumn COLCOUNT = new NavCatalogColumn("Columns", Integer.class, "COLCOUNT", true, false);

	@Test
	void cannedCriteriaJoinedByAllOrAny() {
		NavFilterCriteria criteria = new NavFilterCriteria();
		criteria.addFilterCriterion(new NavFilterCriterion(NAME, NavFilterCriteria.like, "emp%"));
		criteria.addFilterCriterion(new NavFilterCriterion(COLCOUNT, ">", "10"));

		// By default the criteria are joined with AND. A string value is quoted and upper-cased,
		// while a number stays as typed, and each column gets the prefix "A.".
		assertEquals("A.NAME LIKE 'EMP%' AND A.COLCOUNT > 10", criteria.getSQLPart());
		criteria.setRelationalOperator(NavFilterCriteria.orOperator);
		assertEquals("A.NAME LIKE 'EMP%' OR A.COLCOUNT > 10", criteria.getSQLPart());
	}

	@Test
	void freeFormWhereClauseIsTakenAsTyped() {
		assertEquals("CREATOR = 'ADMIN1'", new NavFilterCriteria("CREATOR = 'ADMIN1'").getSQLPart());
	}

	@Test
	void whereClauseJoinsCriteriaAsOneTerm() {
		NavFilterCriteria criteria = new NavFilterCriteria("A = 1 OR B = 2");
		// A criterion with an empty value adds no predicate.
		criteria.addFilterCriterion(new NavFilterCriterion(COLCOUNT, ">", ""));
		assertEquals("A = 1 OR B = 2", criteria.getSQLPart()); // no value, no predicate

		criteria.addFilterCriterion(new NavFilterCriterion(NAME, "=", "O'Brien"));
		// The typed where clause is parenthesised before it is joined. The quote in O'Brien is
		// doubled. With these arguments the column has no "A." prefix, the value keeps its case,
		// and the double space after AND is expected.
		assertEquals("(A = 1 OR B = 2) AND  NAME = 'O''Brien'", criteria.getSQLPart(false, false));
	}
}

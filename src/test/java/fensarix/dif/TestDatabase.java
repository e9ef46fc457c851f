package fensarix.dif;

import fensarix.database.FDBDataManager;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

/**
 * Opens a test profile (src/test/resources/fensarix.properties), whose in-memory database its
 * INIT creates, and runs the given statements on that database.
 */
final class TestDatabase
{
	static FDBDataManager open(String profile, String... statements) throws Exception
	{
		FDBDataManager conn = FDBDataManager.getInstanceUsingProfile(profile);
		conn.executeQuery(new SQLQuery("SELECT 1")).close();

		try (Connection jdbc = DriverManager.getConnection("jdbc:h2:mem:" + profile); Statement stmt = jdbc.createStatement())
		{
			for (int i = 0; i < statements.length; i++)
				stmt.execute(statements[i]);
		}
		return conn;
	}
}

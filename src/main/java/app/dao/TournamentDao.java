/*
 * Pairs the database handle with one InsertAdapter built with 4, and runs no queries itself.
 */
package app.dao;

import storage.WorkDatabaseBase;

public final class TournamentDao {
	public final WorkDatabaseBase database;
	public final InsertAdapter loadAdapter;

	public TournamentDao(WorkDatabaseBase __db) {
		this.database = __db;
		// Initialize the InsertAdapter instance
		this.loadAdapter = new InsertAdapter(4);
	}
}

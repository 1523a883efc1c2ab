/*
 * Pairs the database handle with one InsertAdapter built with 3, and runs no queries itself.
 */
package app.dao;

import storage.WorkDatabaseBase;

public final class PlayerDao {
	public final WorkDatabaseBase database;
	public final InsertAdapter loadAdapter;

	public PlayerDao(WorkDatabaseBase __db) {
		this.database = __db;
		// Initialize the InsertAdapter instance
		this.loadAdapter = new InsertAdapter(3);
	}


}

package app.dao;

import storage.WorkDatabaseBase;

/**
 * Holds the database and the insert adapter used for poule rows.
 */
public final class PouleDao {
	public final WorkDatabaseBase database;
	public final EntityWriteAdapter insertAdapter;

	public PouleDao(WorkDatabaseBase __db) {
		this.database = __db;
		// Initialize the EntityWriteAdapter instance
		this.insertAdapter = new EntityWriteAdapter(4);
	}
}

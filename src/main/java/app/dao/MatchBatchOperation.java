/*
 * Runs one batch write of MatchDto rows against the DbConnection passed to invoke, with kind
 * choosing the write. Kind 0 hands the whole array to the owner RelationDao's loadAdapter insert
 * and returns whatever that returns. Any other kind deletes each non-null match by its idMatch and
 * idTournoi through one prepared statement, and returns the summed count of changed rows as an
 * Integer.
 */
package app.dao;

import app.dto.MatchDto;
import db.DbConnection;
import db.DbStatement;
import dbutil.ConnectionUtils;
import functions.Function1;
import usecase.Closeables;
import iterators.ArrayElementIterator;
import iterators.ArrayIterators;

public final class MatchBatchOperation implements Function1 {
	public final int kind;
	public final RelationDao owner;
	public final MatchDto[] matches;

	@Override
	public final Object invoke(Object input) {
        DbConnection connection = (DbConnection) input;
        // kind 0 inserts the matches, any other kind deletes them
        switch (this.kind) {
            case 0:
                return owner.loadAdapter.insert(connection, this.matches);
            default:
                {
                    EntityWriteAdapter adapter = owner.deleteAdapter;
                    MatchDto[] entities = this.matches;
                    // Stays 0 when the array is null or holds only null entries.
                    int changedRows = 0;
                    if (entities != null) {
                        DbStatement _stmt = connection.prepare("DELETE FROM `matches` WHERE `idMatch` = ? AND `idTournoi` = ?");
                        try {
                            // Null entries are skipped rather than bound, so they add nothing to
                            // the count.
                            ArrayElementIterator iterator = ArrayIterators.iterator(entities);
                            while (iterator.hasNext()) {
                                Object entity = iterator.next();
                                if (entity != null) {
                                    // One prepared statement serves every entity: bind, step, then
                                    // reset before the next entity is bound.
                                    adapter.bind(_stmt, entity);
                                    _stmt.step();
                                    _stmt.reset();
                                    // The count is read right after each step, so it reflects only
                                    // this row's delete; two matches found and one missing give 1
                                    // + 1 + 0 = 2.
                                    changedRows += ConnectionUtils.changedRowCount(connection);
                                }
                            }
                        } catch (Throwable e) {
                            // Rethrowing inside try/finally closes the statement with the failure
                            // passed along, then lets the original throwable propagate unchanged.
                            try {
                                throw e;
                            } finally {
                                Closeables.closeFinally(_stmt, e);
                            }
                        }
                        // This is the success-path close, with no pending failure to report.
                        Closeables.closeFinally(_stmt, null);
                    }
                    return changedRows;
                }
        }
    }

	public MatchBatchOperation(RelationDao owner, MatchDto[] matches, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.matches = matches;
   }
}

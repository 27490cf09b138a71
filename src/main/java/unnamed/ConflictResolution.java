/*
 * Five fixed constants whose ordinals follow the declared order, with MERGE_OR_REPLACE first.
 */
package unnamed;

public enum ConflictResolution {
	MERGE_OR_REPLACE, RENAME, SKIP, CANCEL, CANCELED;
}

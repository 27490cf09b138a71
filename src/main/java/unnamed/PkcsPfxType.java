/*
 * Marker interface joining BaseContract and SecondaryContract, adding no members.
 */
package unnamed;

public interface PkcsPfxType extends BaseContract, SecondaryContract {}

package unnamed;

/**
 * A candidate that a transform keeps only when it is an ImmediateCandidate.
 */
public interface Candidate {
}

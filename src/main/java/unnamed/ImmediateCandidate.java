package unnamed;

/**
 * The kind of Candidate that TransformFunction (case 3) keeps.
 */
public class ImmediateCandidate implements Candidate {
}

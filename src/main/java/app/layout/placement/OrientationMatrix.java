/*
 * Represents the eight orientations of the plane as fixed 2x2 matrices with entries 0 and ±1, each
 * built once as a constant. The static block collects them in ALL_MATRICES and links each one to
 * its inverse. Multiplying two constants computes the four product entries and then looks up the
 * matching constant, so results are always shared instances and never new objects.
 */
package app.layout.placement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Used for the various orientations supported by the node placers of this package.
 */
public class OrientationMatrix {
    
    /** No transformation. */
    public static final OrientationMatrix IDENTITY = new OrientationMatrix(1, 0, 0, 1);
    
    /** Rotate 90 degrees. */
    public static final OrientationMatrix ROTATE_90 = new OrientationMatrix(0, -1, 1, 0);
    
    /** Rotate 180 degrees. (Flip horizontal and vertical.) */
    public static final OrientationMatrix ROTATE_180 = new OrientationMatrix(-1, 0, 0, -1);
    
    /** Rotate 270 degrees. */
    public static final OrientationMatrix ROTATE_270 = new OrientationMatrix(0, 1, -1, 0);
    
    /** Flip vertical. */
    public static final OrientationMatrix FLIP_VERTICAL = new OrientationMatrix(1, 0, 0, -1);
    
    /** Flip horizontal. */
    public static final OrientationMatrix FLIP_HORIZONTAL = new OrientationMatrix(-1, 0, 0, 1);
    
    /** Flip about the anti-diagonal. */
    public static final OrientationMatrix FLIP_DIAGONAL_A = new OrientationMatrix(0, -1, -1, 0);
    
    /** Flip about the main diagonal. */
    public static final OrientationMatrix FLIP_DIAGONAL_B = new OrientationMatrix(0, 1, 1, 0);
    
    /** An unmodifiable list of all supported orientation matrices. */
    public static final List ALL_MATRICES;
    static {
        // The list order decides which constant findMatrix returns first, though no two constants
        // have the same entries.
        final List list = new ArrayList(10);
        list.add(OrientationMatrix.IDENTITY);
        list.add(OrientationMatrix.ROTATE_90);
        list.add(OrientationMatrix.ROTATE_180);
        list.add(OrientationMatrix.ROTATE_270);
        list.add(OrientationMatrix.FLIP_VERTICAL);
        list.add(OrientationMatrix.FLIP_HORIZONTAL);
        list.add(OrientationMatrix.FLIP_DIAGONAL_A);
        list.add(OrientationMatrix.FLIP_DIAGONAL_B);
        // ALL_MATRICES is assigned before the inverses are linked, and findMatrix reads this list.
        ALL_MATRICES = Collections.unmodifiableList(list);
        
        // Initialize inverse matrices.
        IDENTITY.inverse = IDENTITY;
        
        // The two quarter turns undo each other, so each one is the other's inverse.
        ROTATE_90.inverse = ROTATE_270;
        ROTATE_270.inverse = ROTATE_90;
        
        // The half turn, both flips and both diagonal flips are each their own inverse.
        ROTATE_180.inverse = ROTATE_180;
        
        FLIP_VERTICAL.inverse = FLIP_VERTICAL;
        FLIP_HORIZONTAL.inverse = FLIP_HORIZONTAL;
        
        FLIP_DIAGONAL_A.inverse = FLIP_DIAGONAL_A;
        FLIP_DIAGONAL_B.inverse = FLIP_DIAGONAL_B;
    }
    
    /**
     * Row-major array for a 2x2 matrix.
     * <p>
     * The field index like so:
     * </p>
     * <pre>
     * 
     * / (0,0)  (0,1) \
     * | (1,0)  (1,1) |
     * \              /
     * </pre>
     * 
     * @see #get(int, int)
     */
    private final double[][] elements = new double[2][2];
    
    /**
     * Only the eight constants get a value here, in the static block. An instance created any
     * other way returns null from getInverse and inverseOf.
     */
    private OrientationMatrix inverse;
    
    private Vector2D[] rowVectors;
    private Vector2D[] columnVectors;
    
    /**
     * Returns the matching matrix for the given values.
     * 
     * @throws IllegalArgumentException if no matrix matches the given values.
     */
    private static OrientationMatrix findMatrix(double m00, double m01, double m10, double m11) {
        // The search compares entries with ==. This works because products of these matrices only
        // contain the exact values 0 and ±1.
        boolean flag = AbstractNodePlacer.interrupted;
        for (int i = 0; i < OrientationMatrix.ALL_MATRICES.size(); i++) {
            OrientationMatrix matrix = (OrientationMatrix) OrientationMatrix.ALL_MATRICES.get(i);
            
            if (matrix.get(0, 0) == m00) {
                if ((matrix.get(1, 0) == m10) && (matrix.get(0, 1) == m01) && (matrix.get(1, 1) == m11)) {
                    return matrix;
                }
            }
            if (flag) break;
        }
        // This is reached only when no constant has all four entries equal.
        throw new IllegalArgumentException(new StringBuffer().append("No matrix found for the values ")
        		.append(m00)
        		.append(" ")
        		.append(m01)
        		.append(" ")
        		.append(m10)
        		.append(" ").append(m11).toString());
    }
    
    /**
     * Constructs the matrix from the given values.
     */
    OrientationMatrix(double m00, double m01, double m10, double m11) {
        
        // Initialize the matrix elements.
        elements[0][0] = m00;
        // Entries are stored row-major, so m01 is row 0, column 1.
        elements[0][1] = m01;
        elements[1][0] = m10;
        elements[1][1] = m11;
        
        // Initialize the column vectors.
        columnVectors = new Vector2D[] {
                Vector2D.of(new double[] {
                        this.elements[0][0], this.elements[1][0]
                }),
                Vector2D.of(new double[] {
                        this.elements[0][1], this.elements[1][1]
                })
        };
        
        // Initialize the row vectors.
        rowVectors = new Vector2D[] {
                Vector2D.of(this.elements[0]),
                Vector2D.of(this.elements[1])
        };
    }
    
    /**
     * Returns the element at the given indices.
     */
    double get(int row, int col) {
        return elements[row][col];
    }
    
    /**
     * Returns the specified column vector.
     * 
     * @param vectorIndex the index for the vector between 0 and 1 inclusive.
     * @return The specified column vector from the matrix.
     */
    Vector2D getColumnVector(int vectorIndex) {
        return columnVectors[vectorIndex];
    }
    
    /**
     * Returns the specified row vector.
     * 
     * @param vectorIndex the index for the vector between 0 and 1 inclusive.
     * @return The specified row vector from the matrix.
     */
    Vector2D getRowVector(int vectorIndex) {
        return rowVectors[vectorIndex];
    }
    
    /**
     * Returns <code>this * other</code>.
     */
    public OrientationMatrix multiply(OrientationMatrix other) {
        // Entry (i, j) is row i of this matrix dotted with column j of other. For example,
        // ROTATE_90 times ROTATE_90 gives -1, 0, 0, -1, which returns ROTATE_180.
        return OrientationMatrix.findMatrix(getRowVector(0).dot(other.getColumnVector(0)),
                getRowVector(0).dot(other.getColumnVector(1)),
                getRowVector(1).dot(other.getColumnVector(0)),
                getRowVector(1).dot(other.getColumnVector(1)));
    }
    
    /**
     * Returns a string representation of the matrix.
     * 
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // For IDENTITY the output reads "Matrix:", then "0: 1.0 0.0 ", then "1: 0.0 1.0 ", each on
        // its own line.
        boolean flag = AbstractNodePlacer.interrupted;
        
        StringBuffer sBuffer = new StringBuffer("Matrix:\n");
        for (int i = 0; i < elements.length; i++) {
            double[] row = elements[i];
            sBuffer.append(i).append(": ");
            if (flag) break;
            for (int j = 0; j < row.length; j++) {
                double element = row[j];
                sBuffer.append(element);
                sBuffer.append(' ');
            }
            
            sBuffer.append('\n');
        }
        return sBuffer.toString();
    }
    
    /**
     * Returns the inverse of this matrix.
     * 
     * @return <code>inverse * this = this * inverse = IDENTITY</code>
     */
    OrientationMatrix getInverse() {
        return inverse;
    }
    
    /**
     * Returns whether or not this matrix describes the same transformation than <code>other</code>.
     */
    public boolean sameAs(OrientationMatrix other) {
        // Compares both rows through Vector2D.matches.
        return rowVectors[0].matches(other.rowVectors[0]) && rowVectors[1].matches(other.rowVectors[1]);
    }
    
    /**
     * Returns the inverse of the given matrix.
     */
    static OrientationMatrix inverseOf(OrientationMatrix m) {
        return m.inverse;
    }
    
}

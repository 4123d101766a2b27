/*
 * Runs the steps in the order they depend on: parse options, open the outputs, read divisions,
 * then vertices, then links.
 */
import java.io.BufferedWriter;

public class COGThresholdGraphBuilder {
  public static BufferedWriter _Writer;
  
  public static void main(String[] args){
    Parameters.Set_Parameters(args);
    Parameters.Open_Output_Files();
    Division.Read();
    Vertex.Read();
    Edge.Read();
    
    try{
      // The counts are final only after Edge.Read, so the header line is written last.
      _Writer.write(Division._Count + " " + Vertex._Count + " " + Edge._Count + "\n");
    }catch(Throwable t){
      System.err.println("ERROR: COGThresholdGraphBuilder.main()");
      System.exit(1);
    }
    
    Parameters.Close_Output_Files();
  }
}

/*
 * Holds the run settings as static fields filled from flags, where each flag is followed by one
 * value. A --parameter-file flag reads more tokens from a file and parses them in place, so a
 * later setting overrides an earlier one. Open_Output_Files and Close_Output_Files create and
 * close the six writers that the other classes share.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.LinkedList;

public class Parameters {
  /**
   * Minimum link score kept by Edge.Read; it stays 0 when -t is not given.
   */
  public static int _Threshold;
  public static String _Phylo_Profile_File_Name;
  public static String _Species_COG_Map_File_Name;
  public static String _COG_Link_File_Name;
  public static String _Header_Output_File_Name;
  public static String _Division_Output_File_Name;
  public static String _Vertex_Output_File_Name;
  public static String _Edge_Output_File_Name;
  public static String _Vertex_Map_Output_File_Name;
  public static String _Division_Map_Output_File_Name;
  
	public static void Set_Parameters(String[] args){
		int parameter_index = 0;	
		// Parse_Arguments returns the index of the next unread token, so each step consumes a flag
		// with its value or one unknown token.
		while(parameter_index < args.length){
			parameter_index = Parse_Arguments(args, parameter_index);
		}
	}

	public static int Parse_Arguments(String[] args, int index){
		if(args[index].compareTo("--parameter-file") == 0){
			// The file's tokens are parsed as their own argument list, and the increment below
			// then moves past the file name.
			String parameters[] = Get_Arguments_From_File(args[++index]);
			Set_Parameters(parameters);
      index++;
		}
		else if(args[index].compareTo("-t") == 0){
      // A non-numeric value makes parseInt throw, and nothing here catches it.
      _Threshold = Integer.parseInt(args[++index]);
      index++;
    }
		else if(args[index].compareTo("-p") == 0){
			_Phylo_Profile_File_Name = args[++index];
			index++;
		}
		else if(args[index].compareTo("-m") == 0){
			_Species_COG_Map_File_Name = args[++index];
			index++;
		}
		else if(args[index].compareTo("-l") == 0){
			_COG_Link_File_Name = args[++index];
			index++;
		}
		else if(args[index].compareTo("-h") == 0){
			_Header_Output_File_Name = args[++index];
			index++;
		}
		else if(args[index].compareTo("-d") == 0){
			_Division_Output_File_Name = args[++index];
			index++;
		}
    else if(args[index].compareTo("-v") == 0){
			_Vertex_Output_File_Name = args[++index];
			index++;
		}
    else if(args[index].compareTo("-e") == 0){
			_Edge_Output_File_Name = args[++index];
			index++;
		}
    else if(args[index].compareTo("-dm") == 0){
			_Division_Map_Output_File_Name = args[++index];
			index++;
		}
    else if(args[index].compareTo("-vm") == 0){
			_Vertex_Map_Output_File_Name = args[++index];
			index++;
		}
		else{
			// An unknown token moves the index on by one, so parsing resumes at the next token.
			System.err.println("WARNING: Unparsable argument: \"" + args[index++] + "\"");
		}
		return index;
	}

	public static String[] Get_Arguments_From_File(String file_name){
		LinkedList<String> args_list = new LinkedList<String>();
		try{
      BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file_name)));
      String read_line;
      while((read_line = reader.readLine()) != null){
        // Splitting on a single space or tab means repeated separators or a blank line give empty
        // tokens, which Parse_Arguments then reports as unparsable.
        String[] line_tokens = read_line.split(" |\t");
        for(int i = 0; i < line_tokens.length; i++){ args_list.add(line_tokens[i]); }
      }
      reader.close();
		}catch(Throwable t){
			System.err.println("ERROR: Parameters.Get_args_list_From_File()");
			System.exit(1);
		}
		return args_list.toArray(new String[args_list.size()]);
	}
  
  /**
   * Must run after Set_Parameters and before any Read, since the readers write through these
   * fields; an unset file name makes the stream constructor fail and the program exit.
   */
  public static void Open_Output_Files(){
    try{
      COGThresholdGraphBuilder._Writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(Parameters._Header_Output_File_Name)));
      Division._Writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(Parameters._Division_Output_File_Name)));
      Division._Map_Writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(Parameters._Division_Map_Output_File_Name)));
      Vertex._Writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(Parameters._Vertex_Output_File_Name)));
      Vertex._Map_Writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(Parameters._Vertex_Map_Output_File_Name)));
      Edge._Writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(Parameters._Edge_Output_File_Name)));
    }catch(Throwable t){
      System.err.println("ERROR: Parameters.Open_Output_Files()");
      System.exit(1);
    }
  }
  
  /**
   * Closing flushes the buffered writers, so output still in a buffer is lost if this is not
   * reached.
   */
  public static void Close_Output_Files(){
    try{
      COGThresholdGraphBuilder._Writer.close();
      Division._Writer.close();
      Division._Map_Writer.close();
      Vertex._Writer.close();
      Vertex._Map_Writer.close();
      Edge._Writer.close();
    }catch(Throwable t){
      System.err.println("ERROR: Parameters.Close_Output_Files()");
      System.exit(1);
    }
  }
}

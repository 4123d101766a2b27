/*
 * Reads the division list from the phylo profile file, keeps each division by id, and numbers the
 * divisions in file order. Each number is written with the division's type to one output and with
 * its id to the map output.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.TreeMap;
import java.util.TreeSet;

public class Division {
  public static BufferedWriter _Writer;
  public static BufferedWriter _Map_Writer;
  public static int _Count = 0;
  public static TreeMap<String, Division> _ID_Map = new TreeMap<String, Division>();
  public String _type;
  public String _id;
  public int _graph_id;
  public TreeSet<COG> _COGs; 
  
  public Division(String type, String id){
    this._type = type;
    this._id = id;
    // The graph id is taken before Read increments the count, so the numbers run 0, 1, 2 in line
    // order.
    this._graph_id = Division._Count;
    this._COGs = new TreeSet<COG>();
  }
  
  public static void Read(){
    try{
      BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(Parameters._Phylo_Profile_File_Name)));
      String read_line;
      while((read_line = reader.readLine()) != null){
        String[] columns = read_line.split("\t");
        // Lines without exactly two tab-separated columns are skipped and use up no number.
        if(columns.length != 2){ continue; }
        String type = columns[0];
        String id = columns[1];
        Division new_division = new Division(type, id);
        Division._ID_Map.put(id, new_division);
        _Writer.write(Division._Count++ + " " + type + "\n");
        _Map_Writer.write(new_division._graph_id + " " + new_division._id + "\n");
      }
      reader.close();
    }catch(Throwable t){
      System.err.println("ERROR: PhyloProfile.Read()");
      System.exit(1);
    }
  }
}

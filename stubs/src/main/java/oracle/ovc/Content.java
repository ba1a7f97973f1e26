package oracle.ovc;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/*
    Stand-in for the OVC library's Content and the video server's store:
    the store is the folder named by the system property ovc.mds
    (stubs/mds by default), and the clip /mds/video/x.mpi is its
    file video/x.mpi.
*/
public class Content
{
    static File store()
    {
        return new File(System.getProperty("ovc.mds", "stubs/mds"));
    }

    // the store's file of a clip's url, or null if the url is not the store's
    static File file(String url)
    {
        return url.startsWith("/mds/") ? new File(store(), url.substring(5)) : null;
    }

    /*
        The clips whose file name matches the glob pattern, sorted,
        at most iter.m_num of them from iter.m_pos; iter then holds how
        many came and the next index, or -1 when none is left.
    */
    public static StmInfo[] query(String server, String pattern, ContentIter iter)
        throws ContentException
    {
        Path store = store().toPath();
        if (!Files.isDirectory(store))
            throw new ContentException("no clip store at " + store);
        PathMatcher glob = FileSystems.getDefault().getPathMatcher("glob:" + pattern);
        List<String> urls;
        try (Stream<Path> files = Files.walk(store)) {
            urls = files.filter(p -> Files.isRegularFile(p) && glob.matches(p.getFileName()))
                        .map(p -> "/mds/" + store.relativize(p).toString().replace(File.separatorChar, '/'))
                        .sorted()
                        .collect(Collectors.toList());
        }
        catch (IOException e) {
            throw new ContentException(e.toString());
        }
        int end = Math.min(urls.size(), iter.m_pos + iter.m_num);
        StmInfo[] list = new StmInfo[Math.max(0, end - iter.m_pos)];
        for (int i = 0; i < list.length; i++) {
            list[i] = new StmInfo();
            list[i].m_url = urls.get(iter.m_pos + i);
        }
        iter.m_num = list.length;
        iter.m_pos = end < urls.size() ? end : -1;
        return list;
    }
}

package netscape.plugin;

/*
    Stand-in for Netscape's Plugin: the base class of a plug-in's Java
    peer, whose native methods the plug-in's own code implements.
    OviPlayer uses nothing of it but the class.
*/
public class Plugin
{
}

// Stand-in for the streaming SDK's sign-in token: not the real library; see README.
package tv.twitch;

public class AuthToken {
}
